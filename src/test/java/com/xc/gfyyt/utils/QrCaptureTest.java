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
import org.robolectric.RobolectricTestRunner;

/**
 * The QR capture screen as the app opens it: a page's link mapped to the "scan" action.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCaptureTest {
	@Test
	public void scanLinkInAPageOpensTheCaptureScreen() throws Exception {
		AppTestSupport.startServer();
		String site = ApiConfig.apiBaseUrl.replaceAll("(//[^/]+).*", "$1");
		WebViewActivity web = AppTestSupport.open(WebViewActivity.class, new Intent().putExtra("url", site + "/wap/vip"));
		// 网页里点了扫码链接
		shadowOf(web.webView).getWebViewClient().onPageStarted(web.webView, site + "/app/scan", null);
		assertEquals(CaptureActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
	}
}
