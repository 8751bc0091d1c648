package com.xc.gfyyt.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.activity.NoNetActivity;
import com.xc.gfyyt.utils.AppUtils;

/**
 * 网络请求入口：发送请求，显示、关闭共用的加载对话框
 */
public final class HttpClient {

	/**
	 * The request goes through ApiConfig.httpManager, so ApiConfig.initManagers must have run. An
	 * activity context also becomes ApiConfig.currentActivity; without a network it is not sent, and
	 * the screen gives way to NoNetActivity, whose retry reopens it (once, however many requests).
	 */
	public static void post(Context context, String url, RequestParams params, HttpResponseHandler handler) {
		if (context instanceof Activity) {
			Activity activity = ApiConfig.currentActivity = (Activity) context;
			if (AppUtils.getNetworkType(context) == -1) {
				if (!activity.isFinishing()) {
					activity.startActivity(new Intent(context, NoNetActivity.class).putExtra("intent", activity.getIntent()));
					activity.finish();
				}
				return;
			}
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
