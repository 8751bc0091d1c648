package com.xc.gfyyt.activity;

import android.widget.ListView;

import com.xc.gfyyt.pullrefresh.PullDownUpListener;

final class SnappingRefreshListener implements PullDownUpListener<ListView> {
	final SnappingActivity activity;

	SnappingRefreshListener(SnappingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDown() {
		// A pull-down always restarts from page 1.
		activity.page=1;
		activity.searchSnapping(true);
	}

	@Override
	public final void onPullUp() {
		// If no page has loaded yet, page keeps its current value for the next search.
		if (activity.productPage != null) {
			activity.page = activity.productPage.getNextPage();
		}
		activity.searchSnapping(false);
	}
}
