/*
 * Bridges the order submission HTTP callback to the static
 * ProductPackageOrderActivity.handleOrderResult, which holds all interpretation of the body.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;

/**
 * Sends every order response body to the activity's result handler.
 */
final class OrderErrorCallback extends HttpResponseHandler {

	OrderErrorCallback(ProductPackageOrderActivity ppoActivity,
			Activity context) {
		super(context);
		this.activity = ppoActivity;
	}

	@Override
	public final void onSuccess(int i, String content) {
		super.onSuccess(i, content);
		// The raw response string is passed on unparsed, so any parsing happens inside
		// handleOrderResult.
		ProductPackageOrderActivity.handleOrderResult(activity, content);
		super.onSuccess(i, content);
	}

	final ProductPackageOrderActivity activity;
}
