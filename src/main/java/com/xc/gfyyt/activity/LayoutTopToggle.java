/*
 * Shows or hides the activity's top layout, wrapped as a Runnable so the change can be posted and
 * run later.
 */
package com.xc.gfyyt.activity;

import android.view.View;

final class LayoutTopToggle implements Runnable {
final BaseActivity activity;
	private final boolean visible;

	LayoutTopToggle(BaseActivity activity, boolean visible) {
		this.activity = activity;
		this.visible = visible;
	}

	@Override
	public final void run() {
		if (visible) {
			activity.layoutTop.setVisibility(View.VISIBLE);
		} else {
			// GONE also gives up the layout space the bar held.
			activity.layoutTop.setVisibility(View.GONE);
		}
	}

}
