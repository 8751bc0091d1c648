/*
 * Wraps one shared Gson instance that reads and writes dates as yyyy-MM-dd HH:mm:ss.
 */
package com.xc.gfyyt.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * JSON 解析工具（gson）
 */
public final class JsonHelper {
	private static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

	/**
	 * Use this overload for generic targets such as RestResult<Page<T>> built with a TypeToken.
	 */
	public static <T> T fromJson(String json, Type type) {
		return gson.fromJson(json, type);
	}

	public static <T> T fromJson(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}

	public static String toJson2(Object object) {
		return gson.toJson(object);
	}
}
