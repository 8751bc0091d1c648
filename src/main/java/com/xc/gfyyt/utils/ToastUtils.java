/*
 * Shows a short-duration toast and must be called on a thread with a looper.
 */
package com.xc.gfyyt.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public final class ToastUtils {

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
