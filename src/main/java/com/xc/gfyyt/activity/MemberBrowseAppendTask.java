/*
 * Runnable that appends a loaded batch to MemberBrowseActivity's history list, refreshes the
 * adapter and ends the pull-to-refresh; it touches views, so it has to run on the UI thread.
 */
package com.xc.gfyyt.activity;

import java.util.List;

final class MemberBrowseAppendTask implements Runnable {
	final MemberBrowseActivity activity;
	private final List items;

	MemberBrowseAppendTask(MemberBrowseActivity context, List resultList) {
		activity = context;
		items = resultList;
	}

	@Override
	public final void run() {
		activity.historyList.addAll(items);
		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
	}
}
