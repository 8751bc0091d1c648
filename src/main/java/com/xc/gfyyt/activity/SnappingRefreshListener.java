/*
 * Maps pull gestures on the snapping list to product loads through SnappingActivity.loadProducts.
 */
package com.xc.gfyyt.activity;

import android.widget.ListView;

import com.xc.gfyyt.pullrefresh.PullDownUpListener;

final class SnappingRefreshListener implements PullDownUpListener<ListView> {
	final SnappingActivity activity;

	SnappingRefreshListener(SnappingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh() {
		// Pulling down always restarts at page 1 and loads with true.
		activity.page=1;
		SnappingActivity.loadProducts(activity, true);
	}

	@Override
	public final void onPullUpToRefresh() {
		// Pulling up moves to the next page only once productPage holds a loaded page; before
		// that, the current page is requested again. Either way it loads with false.
		if (activity.productPage != null) {
			activity.page = activity.productPage.getNextPage();
		}
		SnappingActivity.loadProducts(activity, false);
	}
}
