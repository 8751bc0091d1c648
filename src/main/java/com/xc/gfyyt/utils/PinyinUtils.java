/*
 * Converts each Chinese character to lowercase pinyin without tones, writing ü as v and taking the
 * first reading when a character has several. Other characters are copied unchanged, so "中a"
 * becomes "zhonga".
 */
package com.xc.gfyyt.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（小写、不带声调，多音字取第一个读音），其他字符原样保留
 */
public final class PinyinUtils {
	private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

	static {
		FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	public static String toPinyin(String str) {
		StringBuilder pinyin = new StringBuilder();
		for (char c : str.toCharArray()) {
			String[] readings = null;
			try {
				readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
			// A null or empty readings array, which is what non-Chinese characters produce, keeps
			// the original character.
			pinyin.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
		}
		return pinyin.toString();
	}
}
