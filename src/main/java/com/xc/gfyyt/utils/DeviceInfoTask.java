/*
 * Checks for an app update off the main thread. run downloads the JSON at ApiConfig.updateUrl,
 * compares its version_code with the installed versionCode, and posts the outcome to the main
 * looper. A higher code opens the update dialog with version_name, content and url. Otherwise a
 * toast appears, but only for manual checks.
 */
package com.xc.gfyyt.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xc.gfyyt.ApiConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本检查（在后台线程运行）：读取 ApiConfig.updateUrl 的版本信息，
 * 有新版本时提示更新；手动检查时没有新版本或读取失败也给出提示
 */
public final class DeviceInfoTask implements Runnable {
	private final Context context;
	private final boolean manual;

	public DeviceInfoTask(Context context, boolean manual) {
		this.context = context;
		this.manual = manual;
	}

	@Override
	public void run() {
		String message = null;
		JSONObject version = null;
		try {
			version = new JSONObject(readUrl(ApiConfig.updateUrl));
			int currentCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			// A missing version_code reads as 0, so the app counts as up to date.
			if (version.optInt("version_code") <= currentCode) {
				version = null;
				message = "已是最新版本";
			}
		} catch (Exception e) {
			e.printStackTrace();
			message = "获取版本信息失败";
		}
		final JSONObject newVersion = version;
		final String tip = manual ? message : null;
		// Dialogs and toasts must run on the main thread, so the result is posted to the main
		// looper.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (newVersion != null) {
					new UpdateUtils().showUpdateDialog(context, newVersion.optString("version_name"),
							newVersion.optString("content"), newVersion.optString("url"));
				} else if (tip != null) {
					ToastUtils.showToast(context, tip);
				}
			}
		});
	}

	private static String readUrl(String url) throws Exception {
		// Gives up after 10 seconds connecting or 10 seconds between reads. An error status makes
		// getInputStream throw, which run reports as a failure. The whole body is decoded as
		// UTF-8.
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		try {
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			return out.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
