/*
 * Loads a tour's price list into ProductTourDetailActivty. A successful, non-empty list enables
 * the book button unless the product is a seckill. When startOrder is true, it also opens
 * ProductPTourOrderActivity with the product and the prices. The base onSuccess follows in every
 * case.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.PriceResult;

import java.io.Serializable;
import java.util.List;

final class TourPriceListCallback extends HttpResponseHandler {

    final ProductTourDetailActivty activity;
    private final boolean startOrder;

    TourPriceListCallback(ProductTourDetailActivty activity, Activity context, boolean startOrder) {
        super(context, false, false);
        this.activity = activity;
        this.startOrder = startOrder;
    }

    @Override
    public final void onSuccess(int statusCode, String content) {
        RestResult<List<PriceResult>> restResult = (RestResult<List<PriceResult>>)
                JsonHelper.fromJson(content, new TourPriceListTypeToken(this)
                        .getType());
        if (restResult.isSucceed()) {
            // priceResults is replaced on every successful reply, even with a null or empty list.
            this.activity.priceResults = ((List) restResult.getData());
            if ((this.activity.priceResults != null)
                    && (this.activity.priceResults.size() > 0)) {
                if (!this.activity.isSeckill) {
                    this.activity.bookButton.setEnabled(true);
                }
                // startOrder is fixed at construction, so a handler built with false only
                // refreshes the prices and the button.
                if (startOrder) {
                    Intent intent = new Intent();
                    intent.setClass(this.activity.context,
                            ProductPTourOrderActivity.class);
                    intent.putExtra("product",
                            this.activity.productDetail);
                    // The list is cast to Serializable for the extra, so the parsed list must be a
                    // serializable List class at runtime or the cast throws.
                    intent.putExtra("price_list",
                            (Serializable) this.activity.priceResults);
                    this.activity.startActivity(intent);
                }
            }
        }
        super.onSuccess(statusCode, content);
    }

    @Override
    public final void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        // Failures are logged with the error message after the base handler runs.
        Log.e("HttpUtil", "价格=" + error.getMessage());
    }
}
