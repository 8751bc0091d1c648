package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;

/**
 * Sends every order response body to the activity's result handler.
 */
final class OrderErrorCallback extends HttpResponseHandler {

	OrderErrorCallback(ProductPackageOrderActivity ppoActivity,
			Activity paramActivity) {
		super(paramActivity);
		this.activity = ppoActivity;
	}

	@Override
	public final void onSuccess(int i, String paramString) {
		super.onSuccess(i, paramString);
		ProductPackageOrderActivity.handleOrderResult(activity, paramString);
		super.onSuccess(i, paramString);
	}

	final ProductPackageOrderActivity activity;
}
