/*
 * Static format checks for user input: mobile numbers, passwords, ID card numbers and car plates.
 * Every check returns false for null instead of throwing.
 */
package com.xc.gfyyt.utils;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public final class ValidateUtils {
	/**
	 * 1, then a digit 3 to 9, then nine digits: 13800138000 matches, 12800138000 does not.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	/**
	 * Either 15 digits, or 17 digits followed by a digit or X/x; no checksum is computed.
	 */
	private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
	/**
	 * One CJK character, one Latin letter, then five letters or digits, seven characters in all.
	 */
	private static final Pattern CAR_PLATE = Pattern.compile("^[\\u4e00-\\u9fa5][A-Za-z][A-Za-z0-9]{5}$");

	/**
	 * 11位手机号
	 */
	public static boolean isValidMobile(String mobile) {
		return mobile != null && MOBILE.matcher(mobile).matches();
	}

	/**
	 * Same result as isValidMobile, as are the two methods below.
	 */
	public static boolean isMobile(String mobile) {
		return isValidMobile(mobile);
	}

	public static boolean isMobileNumber(String mobile) {
		return isValidMobile(mobile);
	}

	public static boolean isValidPhone(String phone) {
		return isValidMobile(phone);
	}

	/**
	 * 密码长度为6~16位
	 */
	public static boolean isValidPassword(String password) {
		// Only length is checked, 6 to 16 characters inclusive; any characters are allowed.
		return password != null && password.length() >= 6 && password.length() <= 16;
	}

	/**
	 * 15位或18位身份证号
	 */
	public static boolean isValidIdCard(String idCard) {
		return idCard != null && ID_CARD.matcher(idCard).matches();
	}

	/**
	 * 车牌号：省份简称 + 字母 + 5位字母或数字
	 */
	public static boolean isValidCarPlate(String carPlate) {
		return carPlate != null && CAR_PLATE.matcher(carPlate).matches();
	}
}
