/*
 * When run, posts GridDelayedRunnable on the list view, so that the refresh indicator ends 200 ms
 * later.
 */
package com.xc.gfyyt.activity;

final class GridLoadRunnable implements java.lang.Runnable {
	
	final GridContentActivity activity;
	
	GridLoadRunnable(GridContentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		this.activity.listView.postDelayed(new GridDelayedRunnable(this), 200);
	}
	
}
