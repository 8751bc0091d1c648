/*
 * Provides null-tolerant string checks and literal splitting.
 */
package com.xc.gfyyt.utils;

/**
 * 字符串工具
 */
public final class StringUtils {

	/**
	 * null 或长度为0
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * null 或只有空白字符
	 */
	public static boolean isBlank(String str) {
		// Whitespace-only text such as "  " is blank but not empty.
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 两个字符串相等（都为 null 也算相等）
	 */
	public static boolean isEqual(String str1, String str2) {
		return str1 == null ? str2 == null : str1.equals(str2);
	}

	public static boolean isSame(String str1, String str2) {
		return isEqual(str1, str2);
	}

	/**
	 * 按分隔符拆分，null 时返回空数组
	 */
	public static String[] split(String str, String separator) {
		if (str == null) {
			return new String[0];
		}
		// Pattern.quote makes the separator literal, so "a.b" split on "." gives ["a", "b"].
		// Trailing empty pieces are dropped, as String.split does.
		return str.split(java.util.regex.Pattern.quote(separator));
	}
}
