/*
 * Stops the search screen's pull-to-refresh animation and then hides the soft keyboard. It reaches
 * the activity through the DelayedHideRunnable that posted it.
 */
package com.xc.gfyyt.activity;

/**
 * 结束刷新并隐藏软键盘
 */
final class KeyboardHideRunnable implements Runnable {
	
	final DelayedHideRunnable parent;
	
	/**
	 * 构造函数
	 *
	 * @param parent
	 */
	KeyboardHideRunnable(DelayedHideRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		parent.activity.resultListView.onRefreshComplete(); // 停止加载
		// The keyboard is hidden only while the input method manager reports that it is active,
		// using the search field's window token.
		if (parent.activity.inputMethodManager.isActive()) {
			parent.activity.inputMethodManager.hideSoftInputFromWindow(parent.activity.searchEditText.getWindowToken(),0);
		}
	}
}
