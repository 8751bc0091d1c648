/*
 * Runs the scan round trip: the local server is started, a page sends the /app/scan action, and
 * the capture screen is built with a scanned address in its result extra. Its result is then
 * handed back to the web view activity, which must load that address.
 */
package com.xc.gfyyt.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.zxing.client.android.CaptureActivity;
import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.AppTestSupport;
import com.xc.gfyyt.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The QR capture screen as the app opens it, a page's link mapped to the "scan" action, and the
 * page acting on the scanned link.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCaptureTest {
	@Test
	public void scanLinkInAPageOpensTheCaptureScreenAndThePageLoadsTheScannedLink() throws Exception {
		AppTestSupport.startServer();
		String site = ApiConfig.apiBaseUrl.replaceAll("(//[^/]+).*", "$1");
		WebViewActivity web = AppTestSupport.open(WebViewActivity.class, new Intent().putExtra("url", site + "/wap/vip"));
		// 网页里点了扫码链接
		shadowOf(web.webView).getWebViewClient().onPageStarted(web.webView, site + "/app/scan", null);
		Intent scan = shadowOf(web).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		// 扫到一个链接，网页打开它
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, new Intent(scan).putExtra("result", site + "/wap/coupon")).setup().get();
		// Hands the capture screen's result code and intent back to the web activity, as if the
		// capture screen had returned to it.
		shadowOf(web).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
		assertEquals(site + "/wap/coupon", shadowOf(web.webView).getLastLoadedUrl());
	}
}
