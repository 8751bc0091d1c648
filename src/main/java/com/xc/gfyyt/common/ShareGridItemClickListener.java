/*
 * Click handler for one share grid cell: it forwards its ShareTarget to the owning adapter's popup
 * callback, and does nothing when that callback is null.
 */
package com.xc.gfyyt.common;

import android.view.View;

class ShareGridItemClickListener implements View.OnClickListener {
	
	private final ShareTarget target;
	final ShareGridAdapter owner;

	ShareGridItemClickListener(ShareGridAdapter owner, ShareTarget target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		if (owner.popup.callback != null) {
			owner.popup.callback.onShareSelected(target);
		}
	}

}
