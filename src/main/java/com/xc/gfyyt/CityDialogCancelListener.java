/*
 * Click handler for the city-switch prompt's cancel button: it only dismisses the dialog, leaving
 * the stored city and screen unchanged.
 */
package com.xc.gfyyt;

import android.app.AlertDialog;
import android.view.View;

/**
 * 关闭切换城市提示框
 */
class CityDialogCancelListener implements View.OnClickListener {

	final CityCheckLocationListener listener;
	private final AlertDialog dialog;

	CityDialogCancelListener(CityCheckLocationListener listener, AlertDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
