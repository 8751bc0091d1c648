/*
 * After a successful order request, hides the loading indicator and passes the response body, with
 * the intent supplied at construction, to the order activity's result handler. Failures go only
 * through the inherited handler.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;

import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.HttpResponseHandler;

final class OrderHttpCallback extends HttpResponseHandler {
    final ProductSingleOrderActivty activity;
    private final Intent intent;

    OrderHttpCallback(ProductSingleOrderActivty orderActivity, Activity hostActivity, Intent intent) {
        super(hostActivity);
        this.activity = orderActivity;
        this.intent = intent;
    }

    @Override
    public final void onSuccess(int code, String errorMsg) {
        super.onSuccess(code, errorMsg);
        HttpClient.dismissLoading(this.activity);
        ProductSingleOrderActivty.handleOrderResult(this.activity, this.intent, errorMsg);
    }
}
