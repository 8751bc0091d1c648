/*
 * Runnable that calls setTop(false) on an activity, which must be a BaseActivity or the cast
 * fails.
 */
package com.xc.gfyyt.utils;

import android.app.Activity;

import com.xc.gfyyt.activity.BaseActivity;

final class HideHeadRunnable implements Runnable {
	private final Activity activity;

	HideHeadRunnable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		((BaseActivity) activity).setTop(false);
	}
}
