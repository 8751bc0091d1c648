/*
 * Runnable that sets up a BaseActivity's first right button for sharing: it turns the button on,
 * sets the share icon, then attaches a click listener that carries the share URL and title.
 */
package com.xc.gfyyt.utils;

import android.app.Activity;

import com.xc.gfyyt.activity.BaseActivity;

final class ShareButtonRunnable implements Runnable {
	private final Activity activity;
	private final String shareUrl;
	private final String shareTitle;

	ShareButtonRunnable(Activity activity, String shareUrl, String shareTitle) {
		this.activity = activity;
		this.shareUrl = shareUrl;
		this.shareTitle = shareTitle;
	}

	@Override
	public final void run() {
		((BaseActivity) activity).setRight1Button(true);
		((BaseActivity) activity)
				.setRight1Button(com.xc.gfyyt.R.drawable.share);
		((BaseActivity) activity).setRight1Button(new ShareButtonClickListener(this, activity,
				shareUrl, shareTitle));
	}
}
