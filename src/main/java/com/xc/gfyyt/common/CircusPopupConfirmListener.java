/*
 * Confirm-button handler for a CircusPopupWindow: a click hands the stored key and result to the
 * callback, then closes the popup that owns this listener.
 */
package com.xc.gfyyt.common;

import android.view.View;

import com.xc.gfyyt.vo.CircusDataResult;

class CircusPopupConfirmListener implements View.OnClickListener {
	
	final CircusPopupWindow owner;

	private final CircusDataCallback callback;
	private final String key;
	private final CircusDataResult result;

	CircusPopupConfirmListener(CircusPopupWindow owner, CircusDataCallback callback, String key,
			CircusDataResult result) {
		this.owner = owner;
		this.callback = callback;
		this.key = key;
		this.result = result;
	}

	@Override
	public void onClick(View v) {
		// The callback runs first and the popup is dismissed only after it returns.
		this.callback.onDataLoaded(this.key, this.result);
		this.owner.dismiss();
	}

}
