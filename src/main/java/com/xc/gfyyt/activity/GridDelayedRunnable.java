/*
 * Ends the pull-to-refresh state of the GridContentActivity list held by its outer runnable.
 */
package com.xc.gfyyt.activity;

final class GridDelayedRunnable implements java.lang.Runnable {
	
	final GridLoadRunnable outer;
	
	GridDelayedRunnable(GridLoadRunnable runnable) {
		this.outer = runnable;
	}
	
	@Override
	public final void run() {
		this.outer.activity.listView.onRefreshComplete();
	}
	
}
