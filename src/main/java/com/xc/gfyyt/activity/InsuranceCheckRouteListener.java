/*
 * Check handler for one route insurance option: on check it makes that item the activity's
 * selection, unchecks every button in radioButtons, re-checks this one and shows the item's
 * remarks.
 */
package com.xc.gfyyt.activity;

import android.widget.CompoundButton;

import com.xc.gfyyt.vo.RouteInsurance;

final class InsuranceCheckRouteListener implements CompoundButton.OnCheckedChangeListener {
	final InsuranceDetailActivity activity;
	private final RouteInsurance insurance;

	InsuranceCheckRouteListener(InsuranceDetailActivity context,
			RouteInsurance item) {
		activity = context;
		insurance = item;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			activity.setSelectedInsurance(insurance);
			// The loop also unchecks this button if it is in the list, which is why it is checked
			// again afterwards.
			for (int i = 0; i < activity.radioButtons.size(); i++)
				activity.radioButtons.get(i).setChecked(false);
			buttonView.setChecked(true);
			String s = insurance.getRemarks();
			// A null remark is displayed as an empty detail text.
			if (s == null)
				s = "";
			activity.detailText.setText(s);
		}
	}
}
