/*
 * Restores full window opacity when the session popup closes, undoing the 0.85 dimming applied by
 * CircusDataCallback.
 */
package com.xc.gfyyt.activity;

import android.widget.PopupWindow;

import com.xc.gfyyt.utils.AppUtils;

final class PopupDismissListener implements
		PopupWindow.OnDismissListener {
	PopupDismissListener(CircusDataCallback outer) {
		this.outer = outer;
	}

	public final void onDismiss() {
		AppUtils.setWindowAlpha(outer.outer.callback.activity.context, 1.0F);
	}

	final CircusDataCallback outer;
}
