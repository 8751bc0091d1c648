/*
 * Posts a content-list request for one column id and hands the response text to a listener through
 * ColumnCallback.
 */
package com.xc.gfyyt.utils;

import android.app.Activity;
import android.content.Context;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;

/**
 * 栏目加载工具类
 */
public final class ColumnLoader {
	public static boolean enabled = false;

	/**
	 * The context must be an Activity, because it is cast when building the callback.
	 */
	public static void loadColumn(Context context, String columnId,
			ColumnListener listener) {
		RequestParams params = new RequestParams(false);
		params.put("column_id", columnId);
		HttpClient.post(context, ApiConfig.contentListUrl, params,
				new ColumnCallback((Activity) context, listener));
	}
}
