/*
 * Immutable snapshot of a Calendar's year, zero-based month and day of month, read once.
 */
package com.xc.gfyyt.common.date;

import java.util.Calendar;

/**
 * 选中的日期，月份从0开始（同Calendar）
 */
final class SelectedDay {

	final int year;
	final int month;
	final int day;

	SelectedDay(Calendar calendar) {
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
	}
}
