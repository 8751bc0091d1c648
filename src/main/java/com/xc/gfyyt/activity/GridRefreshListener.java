/*
 * Pull-to-refresh handler for GridContentActivity's list: it moves to the next page number and
 * reloads, or ends the refresh shortly after when no page has loaded yet.
 */
package com.xc.gfyyt.activity;

import android.widget.ListView;

import com.xc.gfyyt.pullrefresh.OnRefreshListener;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase;

final class GridRefreshListener implements	
		OnRefreshListener<ListView> {
	final GridContentActivity activity;

	GridRefreshListener(GridContentActivity context) {
		activity = context;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (activity.page != null) {
			activity.pageNo = activity.page.getNextPage();
			activity.loadPage();
		} else {
			// With no page there is no next page number, so the RefreshRetryTask run 100 ms later
			// only closes the refresh spinner.
			activity.listView.postDelayed(new RefreshRetryTask(
					this), 100L);
		}
	}
}
