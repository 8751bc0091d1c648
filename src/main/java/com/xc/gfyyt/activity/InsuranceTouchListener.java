/*
 * Touch handler for the no-insurance radio button that applies the same state as
 * InsuranceCheckListener on finger down: selection cleared, every button in radioButtons
 * unchecked, this button checked and 无 shown.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

final class InsuranceTouchListener implements View.OnTouchListener {
	final InsuranceDetailActivity activity;
	private final RadioButton button;

	InsuranceTouchListener(InsuranceDetailActivity context,
			RadioButton radioButton) {
		activity = context;
		button = radioButton;
	}

	@SuppressLint({ "ClickableViewAccessibility" })
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		default:
			break;
		// Only ACTION_DOWN acts; move, up and cancel fall to the default branch and change
		// nothing.
		case MotionEvent.ACTION_DOWN:
			activity.setSelectedInsurance(null);
			for (int i = 0; i < activity.radioButtons.size(); i++) {
				activity.radioButtons.get(i).setChecked(false);
			}
			button.setChecked(true);
			activity.detailText.setText("无");
		}

		// Returning false leaves the touch unconsumed, so the button still gets its normal click
		// and check handling.
		return false;
	}
}
