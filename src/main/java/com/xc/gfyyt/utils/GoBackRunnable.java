/*
 * Runnable that asks a web view to handle a back action, doing nothing when the view is null.
 */
package com.xc.gfyyt.utils;

import com.xc.gfyyt.web.WebViewMy;

final class GoBackRunnable implements Runnable {
	private final WebViewMy webView;

	GoBackRunnable(WebViewMy webView) {
		this.webView = webView;
	}

	@Override
	public final void run() {
		if (webView != null) {
			webView.handleBack();
		}
	}
}
