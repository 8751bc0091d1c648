/*
 * Ends the search screen's pull-to-refresh and hides its soft keyboard, by posting a
 * KeyboardHideRunnable to the result list that runs 200 ms later.
 */
package com.xc.gfyyt.activity;

/**
 * 隐藏键盘
 */
final class DelayedHideRunnable implements Runnable{

	final SearchScenicActivity activity;
	
	/**
	 * 构造函数
	 *
	 * @param activity
	 */
	DelayedHideRunnable(SearchScenicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Posting through the list view puts the follow-up work on that view's UI thread queue
		// rather than running it at once.
		activity.resultListView.postDelayed(new KeyboardHideRunnable(this), 200L);
	}	
}
