/*
 * Handles the price list reply for a ticket product on the detail screen. A successful, non-empty
 * list is cached in the activity's priceListCache under priceKey. It also enables the given button
 * unless isSeckill is set, and when showOnSelect is true it opens ProductSingleOrderActivty with
 * the product and the price list as extras.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ProductDetail;

import java.io.Serializable;
import java.util.List;

final class SticketPriceListCallback extends HttpResponseHandler {
    final ProductSticketDetailActivty activity;
    private final String priceKey;
    private final Button button;
    private final boolean showOnSelect;
    private final ProductDetail product;

    SticketPriceListCallback(ProductSticketDetailActivty activity, Activity context, String priceKey, Button button, boolean showOnSelect, ProductDetail product) {
        super(context, false, false);
        this.activity = activity;
        this.priceKey = priceKey;
        this.button = button;
        this.showOnSelect = showOnSelect;
        this.product = product;
    }

    @Override
    public final void onSuccess(int statusCode, String response) {
        RestResult priceListResult = (RestResult) JsonHelper.fromJson(response, new SticketPriceListTypeToken(this).getType());
        if (priceListResult.isSucceed()) {
            List priceList = (List) priceListResult.getData();
            // A failed result, a null list or an empty list changes nothing: there is no cache
            // entry, no button change and no navigation.
            if ((priceList != null) && (priceList.size() != 0)) {
                this.activity.priceListCache.put(this.priceKey, priceList);
                // For a seckill product the button's enabled state is left as it is.
                if (!this.activity.isSeckill) {
                    this.button.setEnabled(true);
                }
                if (this.showOnSelect) {
                    Intent intent = new Intent();
                    intent.setClass(this.activity.context, ProductSingleOrderActivty.class);
                    intent.putExtra("product", this.product);
                    intent.putExtra("price_list", (Serializable) priceList);
                    this.activity.startActivity(intent);
                }
            }
        }

        // The base handler runs after caching and navigation, whatever the result was.
        super.onSuccess(statusCode, response);
    }

    @Override
    public final void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }
}
