/*
 * Handles the price-list response on the single product detail screen and stores the list on the
 * activity. A non-empty list enables the buy button unless isSeckill is set. When the callback was
 * built with the start flag, it also opens the order screen with the product and the prices as
 * extras. Failures are logged with the error message.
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

final class PriceListHttpCallback extends HttpResponseHandler {
    final ProductSingleDetailActivty activity;
    private final boolean startOrder;

    PriceListHttpCallback(ProductSingleDetailActivty detailActivity, Activity hostActivity, boolean flag) {
        super(hostActivity, false, false);
        this.activity = detailActivity;
        this.startOrder = flag;
    }

    @Override
    public final void onSuccess(int code, String errorMsg) {
        // Parsing happens before the inherited onSuccess is called, unlike the other callbacks in
        // this package.
        RestResult<List<PriceResult>> priceListResult = (RestResult) JsonHelper.fromJson(errorMsg, new SinglePriceListTypeToken(this).getType());
        if (!priceListResult.isFailed()) {
            this.activity.priceList = (List) priceListResult.getData();
            // An empty or missing list leaves the buy button as it was and never opens the order
            // screen.
            if (!(this.activity.priceList == null || this.activity.priceList.size() == 0)) {
                if (!this.activity.isSeckill) {
                    this.activity.buyButton.setEnabled(true);
                }
                if (this.startOrder) {
                    Intent intent = new Intent();
                    intent.setClass(this.activity.context, ProductSingleOrderActivty.class);
                    intent.putExtra("product", this.activity.productDetail);
                    // The list is passed as a Serializable extra, so its runtime type must be
                    // serializable.
                    intent.putExtra("price_list", (Serializable) this.activity.priceList);
                    this.activity.startActivity(intent);
                }
            }
        }
        super.onSuccess(code, errorMsg);
    }

    @Override
    public final void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        Log.e("HttpUtil", "价格=" + error.getMessage());
    }
}
