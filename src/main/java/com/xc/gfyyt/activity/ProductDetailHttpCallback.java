/*
 * Turns the product detail response into the activity's productDetail. A failed result shows the
 * no-product state. A successful one schedules ProductDetailUiRunnable on the UI thread to bind
 * and cache the detail. A null body does nothing beyond the inherited handling.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ProductDetail;

/**
 * Parses the product detail response, whose body arrives in this handler's onSuccess callback.
 */
final class ProductDetailHttpCallback extends HttpResponseHandler {
    final ProductSingleDetailActivty activity;

    ProductDetailHttpCallback(ProductSingleDetailActivty detailActivity, Activity hostActivity, boolean flag) {
        super(hostActivity, flag);
        this.activity = detailActivity;
    }

    @Override
    public final void onSuccess(int code, String errorMsg) {
        super.onSuccess(code, errorMsg);
        if (errorMsg != null) {
            RestResult<ProductDetail> result = (RestResult) JsonHelper.fromJson(errorMsg, new SingleProductDetailTypeToken(this).getType());
            // The detail is assigned before the failure check, so productDetail holds whatever
            // data the failed result carried.
            this.activity.productDetail = result.getData();
            if (result.isFailed()) {
                this.activity.showNoProduct();
                return;
            } else {
                this.activity.runOnUiThread(new ProductDetailUiRunnable(this));
                return;
            }
        }
    }

    @Override
    public final void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }
}
