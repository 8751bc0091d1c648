/*
 * Posts the config request (from ANDROID, version 1) with the splash activity as context, so with
 * no network HttpClient opens NoNetActivity instead; WelcomeConfigCallback handles the reply.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;

final class WelcomeConfigRunnable implements Runnable {
	final WelcomeActivity activity;

	WelcomeConfigRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		RequestParams requestParams = new RequestParams(false);
		requestParams.put("from", "ANDROID");
		requestParams.put("version", "1");
		HttpClient.post(activity, ApiConfig.configsUrl, requestParams, new WelcomeConfigCallback(this));
	}
}
