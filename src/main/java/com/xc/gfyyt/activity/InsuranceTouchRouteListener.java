/*
 * Touch handler for one route insurance radio button: on finger down it selects that insurance in
 * the activity, unchecks every button in radioButtons, checks this one and shows the item's
 * remarks, or an empty text when they are null.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.xc.gfyyt.vo.RouteInsurance;

final class InsuranceTouchRouteListener implements View.OnTouchListener {
	final InsuranceDetailActivity activity;
	private final RouteInsurance insurance;
	private final RadioButton button;

	InsuranceTouchRouteListener(InsuranceDetailActivity context,
			RouteInsurance item, RadioButton radioButton) {
		activity = context;
		insurance = item;
		button = radioButton;
	}

	@SuppressLint({ "ClickableViewAccessibility" })
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		default:
			break;
		// Acting at ACTION_DOWN applies the choice as soon as the finger lands, before the
		// button's own click handling.
		case MotionEvent.ACTION_DOWN:
			activity.setSelectedInsurance(insurance);
			for (int i = 0; i < activity.radioButtons.size(); i++) {
				activity.radioButtons.get(i).setChecked(false);
			}
			button.setChecked(true);
			String s = insurance.getRemarks();
			if (s == null)
				s = "";
			activity.detailText.setText(s);
		}

		// False lets the event continue to the button's own touch handling.
		return false;
	}
}
