/*
 * Check handler for the insurance choice that means none: checking it clears the activity's
 * selected insurance, leaves only this button checked and shows 无 as the detail text.
 */
package com.xc.gfyyt.activity;

import android.widget.CompoundButton;

final class InsuranceCheckListener implements CompoundButton.OnCheckedChangeListener {
	final InsuranceDetailActivity activity;

	InsuranceCheckListener(InsuranceDetailActivity context) {
		activity = context;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Uncheck events are ignored, so only selecting this choice changes state.
		if (isChecked) {
			activity.setSelectedInsurance(null);
			for (int i = 0; i < activity.radioButtons.size(); i++) {
				activity.radioButtons.get(i).setChecked(false);
			}
			buttonView.setChecked(true);
			activity.detailText.setText("无");
		}
	}
}
