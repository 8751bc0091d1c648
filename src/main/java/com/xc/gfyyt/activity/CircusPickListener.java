/*
 * Receives the session picked in the popup: the button shows the given label in a fixed green, and
 * the activity's circusData is replaced by the pick.
 */
package com.xc.gfyyt.activity;

import android.graphics.Color;
import android.widget.Button;

import com.xc.gfyyt.common.CircusDataCallback;
import com.xc.gfyyt.vo.CircusDataResult;

final class CircusPickListener implements CircusDataCallback {

	public CircusPickListener(ProductPackageOrderActivity ppoActivity,
			Button button) {
		super();
		this.activity = ppoActivity;
		this.button = button;
	}

	@Override
	public final void onDataLoaded(String s, CircusDataResult circusData) {
		button.setTextColor(Color.parseColor("#5EB462"));
		button.setText(s);
		// Each pick overwrites the previous one, so only the last chosen session is kept.
		activity.circusData = circusData;
	}

	final ProductPackageOrderActivity activity;
	private Button button;
}
