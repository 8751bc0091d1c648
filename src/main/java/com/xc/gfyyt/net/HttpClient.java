package com.xc.gfyyt.net;

import android.app.Activity;
import android.content.Context;

import com.xc.gfyyt.ApiConfig;

/**
 * 网络请求入口：发送请求，显示、关闭共用的加载对话框
 */
public final class HttpClient {

	/**
	 * The request goes through ApiConfig.httpManager, so ApiConfig.initManagers must have run. An
	 * activity context also becomes ApiConfig.currentActivity.
	 */
	public static void post(Context context, String url, RequestParams params, HttpResponseHandler handler) {
		if (context instanceof Activity) {
			ApiConfig.currentActivity = (Activity) context;
		}
		ApiConfig.httpManager.post(context, url, params, handler);
	}

	/**
	 * Shows the shared loading dialog unless one is already showing.
	 */
	public static void showLoading(Activity activity) {
		if (ApiConfig.loadingDialog == null || !ApiConfig.loadingDialog.isShowing()) {
			ApiConfig.showLoadingDialog(activity);
		}
	}

	public static void dismissLoading(Activity activity) {
		if (ApiConfig.loadingDialog != null && ApiConfig.loadingDialog.isShowing() && !activity.isFinishing()) {
			ApiConfig.loadingDialog.dismiss();
			ApiConfig.loadingDialog = null;
		}
	}
}
