/*
 * Stores and reads string values in the private "share_data" preferences file, or in a named file
 * when one is given. Values are written as key, value pairs.
 */
package com.xc.gfyyt.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public final class PrefsUtils {
	private static final String FILE_NAME = "share_data";

	/**
	 * 保存键值对到默认文件（参数依次为 key1, value1, key2, value2...）
	 */
	public static void putStrings(Context context, String... keyValues) {
		putStringsToFile(context, FILE_NAME, keyValues);
	}

	/**
	 * 保存键值对到指定文件
	 */
	public static void putStringsToFile(Context context, String fileName, String... keyValues) {
		SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
		// A key is written only if a value follows it, so a trailing key without a value is
		// skipped. commit writes synchronously.
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			editor.putString(keyValues[i], keyValues[i + 1]);
		}
		editor.commit();
	}

	/**
	 * 读取默认文件中的值，没有时为空串
	 */
	public static Object getString2(Context context, String key) {
		// Missing keys give an empty string; callers must cast the Object result.
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
	}

	public static Object get(Context context, String key) {
		return getString2(context, key);
	}
}
