package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;

/**
 * Sends every order response body to the activity's error handler.
 */
final class OrderErrorCallback extends HttpResponseHandler {

	OrderErrorCallback(ProductPackageOrderActivity ppoActivity,
			Activity paramActivity) {
		super(paramActivity);
		this.activity = ppoActivity;
	}

	@Override
	public final void onResponse(int i, String paramString) {
		super.onResponse(i, paramString);
		ProductPackageOrderActivity.handleError(activity, paramString);
		super.onResponse(i, paramString);
	}

	final ProductPackageOrderActivity activity;
}
