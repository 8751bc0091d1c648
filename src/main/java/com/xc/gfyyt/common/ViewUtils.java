/*
 * Collects stateless helpers: the number of days in a month keyed by Calendar month constants,
 * accessibility calls guarded by API level, and a scale pulse animation for a view.
 */
package com.xc.gfyyt.common;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.util.Calendar;

/**
 * 工具方法：月份天数、无障碍播报与缩放动画
 * */

@SuppressLint("NewApi")
public final class ViewUtils {
	/**
	 * month takes Calendar's zero-based constants, so 1 means February, and any value outside 0 to
	 * 11 throws IllegalArgumentException.
	 */
	public static int daysInMonth(int month, int year) {
		switch (month) {
		case Calendar.JANUARY:
		case Calendar.MARCH:
		case Calendar.MAY:
		case Calendar.JULY:
		case Calendar.AUGUST:
		case Calendar.OCTOBER:
		case Calendar.DECEMBER:
			return 31;
		case Calendar.APRIL:
		case Calendar.JUNE:
		case Calendar.SEPTEMBER:
		case Calendar.NOVEMBER:
			return 30;
		case Calendar.FEBRUARY:
			// Every year divisible by 4 counts as a leap year here, so a year divisible by 100 but
			// not by 400 also gets 29.
			return (year % 4 == 0) ? 29 : 28;
		default:
			throw new IllegalArgumentException("Invalid Month");
		}
	}

	/**
	 * Try to speak the specified text, for accessibility. Only available on
	 * JB or later.
	 * 
	 * @param text
	 *            Text to announce.
	 */
	@SuppressLint("NewApi")
	public static void announceText(View view, CharSequence text) {
		// announceForAccessibility needs API 16, and a null view or text skips the call.
		if (Build.VERSION.SDK_INT >= 16 && view != null && text != null) {
			view.announceForAccessibility(text);
		}
	}

	/**
	 * Returns true if touch exploration is enabled on ICS or higher.
	 */
	public static boolean isTouchExplorationEnabled(
			AccessibilityManager accessibilityManager) {
		// Returns false below API 14 without calling the manager.
		return Build.VERSION.SDK_INT >= 14 ? accessibilityManager
				.isTouchExplorationEnabled() : false;
	}

	public static ObjectAnimator createPulseAnimator(View labelMinusSeconds,
			float shrinkSize, float growSize) {
		// The keyframes scale the view to 1 at the start, shrinkSize at 27.5 percent, growSize at
		// 69 percent and back to 1 at the end, so over 544 ms the smallest point falls near 150 ms
		// and the largest near 375 ms.
		Keyframe k0 = Keyframe.ofFloat(0f, 1f);
		Keyframe k1 = Keyframe.ofFloat(0.275f, shrinkSize);
		Keyframe k2 = Keyframe.ofFloat(0.69f, growSize);
		Keyframe k3 = Keyframe.ofFloat(1f, 1f);

		PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe("scaleX",
				k0, k1, k2, k3);
		PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe("scaleY",
				k0, k1, k2, k3);
		// Both axes share the same keyframes, so the view scales evenly.
		ObjectAnimator pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
				labelMinusSeconds, scaleX, scaleY);
		pulseAnimator.setDuration(544);

		return pulseAnimator;
	}
}
