package com.xc.gfyyt.net;

import android.app.Activity;

/**
 * HttpResponseHandler under the name some callbacks extend.
 */
public class ResponseHandler extends HttpResponseHandler {
	public ResponseHandler() {
		super();
	}

	public ResponseHandler(Activity activity) {
		super(activity);
	}
}
