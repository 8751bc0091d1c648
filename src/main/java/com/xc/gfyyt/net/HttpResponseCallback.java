/*
 * Same as HttpResponseHandler, with constructors forwarding unchanged. With one argument both the
 * loading dialog and the error toast are on; with two, the toast still defaults to on.
 */
package com.xc.gfyyt.net;

import android.app.Activity;

/**
 * HttpResponseHandler under the name some callbacks extend.
 */
public class HttpResponseCallback extends HttpResponseHandler {
	public HttpResponseCallback(Activity activity) {
		super(activity);
	}

	public HttpResponseCallback(Activity activity, boolean showLoading) {
		super(activity, showLoading);
	}

	public HttpResponseCallback(Activity activity, boolean showLoading, boolean showError) {
		super(activity, showLoading, showError);
	}
}
