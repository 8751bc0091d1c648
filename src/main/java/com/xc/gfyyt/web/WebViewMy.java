/*
 * WebView whose init must be called before loading pages. init reads the URL mapping rules from
 * the database once, enables JavaScript, forwards load progress to the given bar, and hands each
 * starting page URL to AppUtils.handleUrlAction when a rule gives it an action. On a load error it
 * records the failing URL in the static lastErrorUrl and shows a bundled error page. handleBack
 * uses up any backUrl set by setBackUrl before falling back to history and then to closing the
 * activity.
 */
package com.xc.gfyyt.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xc.gfyyt.common.NumberProgressBar;
import com.xc.gfyyt.db.UrlMappingDao;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.vo.UrlMappingVo;

import java.util.List;

/**
 * 应用内网页：按URL映射规则把网页里的链接转成应用动作，加载进度显示到进度条，
 * 加载出错时记下出错地址并显示出错页
 */
public class WebViewMy extends WebView {

	/** 最近一次加载出错的地址，出错页的刷新动作重新加载它 */
	public static String lastErrorUrl = "";

	public String originUrl;
	private String backUrl;
	private Activity activity;
	private List<UrlMappingVo> urlMappings;

	public WebViewMy(Context context) {
		super(context);
	}

	public WebViewMy(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Activity activity, String url, final NumberProgressBar progressBar) {
		this.activity = activity;
		// The rules are read once here, so later changes to the mapping table are not seen by this
		// view.
		urlMappings = new UrlMappingDao(activity).queryAll();
		getSettings().setJavaScriptEnabled(true);
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (progressBar != null) {
					progressBar.setProgress(newProgress);
				}
			}
		});
		setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
				super.onPageStarted(view, pageUrl, favicon);
				// An empty or null action means no rule matched, and the page simply keeps
				// loading.
				String action = UrlMappingVo.getUrlAction(urlMappings, pageUrl);
				if (!TextUtils.isEmpty(action)) {
					AppUtils.handleUrlAction(WebViewMy.this.activity, WebViewMy.this, null, pageUrl, action, null);
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// The field is static, so all instances share it and the most recent failure from
				// any of them wins.
				lastErrorUrl = failingUrl;
				view.loadUrl("file:///android_asset/neterror/error.html");
			}
		});
	}

	/**
	 * 网页指定的返回地址（rewrite_goback），下次返回时加载
	 */
	public void setBackUrl(String backUrl) {
		this.backUrl = backUrl;
	}

	/**
	 * 返回：有指定的返回地址先加载它，其次网页后退，已到第一页则关闭页面
	 */
	public void handleBack() {
		// backUrl is cleared before loading, so it is used once and the next back press goes to
		// history.
		if (!TextUtils.isEmpty(backUrl)) {
			String url = backUrl;
			backUrl = null;
			loadUrl(url);
		} else if (canGoBack()) {
			goBack();
		} else if (activity != null) {
			activity.finish();
		}
	}
}
