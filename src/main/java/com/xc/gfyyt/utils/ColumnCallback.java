/*
 * Adapts an HTTP response handler to a ColumnListener: each success or failure first runs the base
 * handler's behavior, then passes the raw response text to the listener.
 */
package com.xc.gfyyt.utils;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;

final class ColumnCallback extends HttpResponseHandler {
	private final ColumnListener listener;

	ColumnCallback(Activity activity, ColumnListener listener) {
		super(activity);
		this.listener = listener;
	}

	@Override
	public final void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
		listener.onSuccess(content);
	}

	@Override
	public final void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		listener.onFailure(content);
	}
}
