/*
 * Posted with a delay by GridRefreshListener when no page is loaded; it only ends the grid's
 * pull-to-refresh.
 */
package com.xc.gfyyt.activity;

final class RefreshRetryTask implements Runnable {
		final GridRefreshListener owner;

		RefreshRetryTask(GridRefreshListener context) {
			owner = context;
		}

		@Override
		public final void run() {
			owner.activity.listView.onRefreshComplete();
		}
	}
