/*
 * Base callback whose flags come from its constructors: the no-argument form has no activity,
 * dialog or toast, while an activity alone turns both on. The overloads chain, so a subclass may
 * override whichever onSuccess or onFailure form it needs.
 */
package com.xc.gfyyt.net;

import android.app.Activity;

import com.xc.gfyyt.utils.ToastUtils;

import org.apache.http.Header;

/**
 * 网络请求回调，所有方法都在主线程执行：onStart，然后 onSuccess 或 onFailure，最后 onFinish。
 * showLoading 时开始显示加载对话框、结束时关闭；showError 时网络失败弹出提示。
 */
public class HttpResponseHandler {
	private final Activity activity;
	private final boolean showLoading;
	private final boolean showError;

	public HttpResponseHandler() {
		this(null, false, false);
	}

	public HttpResponseHandler(Activity activity) {
		this(activity, true, true);
	}

	public HttpResponseHandler(Activity activity, boolean showLoading) {
		this(activity, showLoading, true);
	}

	public HttpResponseHandler(Activity activity, boolean showLoading, boolean showError) {
		this.activity = activity;
		this.showLoading = showLoading;
		this.showError = showError;
	}

	public void onStart() {
		if (showLoading) {
			HttpClient.showLoading(activity);
		}
	}

	public void onSuccess(int statusCode, Header[] headers, String content) {
		// The task calls this three-argument form, which forwards to the two-argument form and
		// drops the headers.
		onSuccess(statusCode, content);
	}

	public void onSuccess(int statusCode, String content) {
	}

	public void onFailure(Throwable error, String content) {
		// The response body, which can be set even on failure, is dropped here.
		onFailure(error);
	}

	public void onFailure(Throwable error) {
		// Needs an activity, so no toast appears without one even when showError is true.
		if (showError && activity != null) {
			ToastUtils.showToast(activity, "网络异常，请稍后重试");
		}
	}

	public void onFinish() {
		if (showLoading) {
			HttpClient.dismissLoading(activity);
		}
	}
}
