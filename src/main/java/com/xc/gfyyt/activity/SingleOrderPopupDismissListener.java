/*
 * Restores the order activity's window to full opacity (alpha 1.0) when the circus session popup
 * closes, undoing the 0.85 dimming.
 */
package com.xc.gfyyt.activity;

import android.widget.PopupWindow;

import com.xc.gfyyt.utils.AppUtils;

final class SingleOrderPopupDismissListener implements PopupWindow.OnDismissListener {
	final SingleOrderCircusDataCallback owner;

	SingleOrderPopupDismissListener(SingleOrderCircusDataCallback owner) {
		this.owner = owner;
	}

	public final void onDismiss() {
		AppUtils.setWindowAlpha(this.owner.owner.callback.activity.context, 1.0F);
	}
}
