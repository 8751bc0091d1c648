/*
 * Handles the response to a city update request. A successful body goes to
 * UpdateCityActivity.handleUpdateResult, and failures go straight to the base handler.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.ResponseHandler;

final class CityRequestCallback extends ResponseHandler {
	final UpdateCityActivity activity;

	CityRequestCallback(UpdateCityActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int i, String s) {
		// The activity handles the body before the base handler's own success handling runs.
		UpdateCityActivity.handleUpdateResult(activity, s);
		super.onSuccess(i, s);
	}

	@Override
	public final void onFailure(Throwable throwable, String s) {
		super.onFailure(throwable, s);
	}
}
