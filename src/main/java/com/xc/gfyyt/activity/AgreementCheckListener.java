/*
 * Enables the order button when the agreement box is ticked and either ApplicationWeekend holds a
 * member or the code field has four characters; unticking always disables it.
 */
package com.xc.gfyyt.activity;

import android.widget.CompoundButton;

import com.xc.gfyyt.ApplicationWeekend;

final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
	AgreementCheckListener(ProductPackageOrderActivity ppoActivity) {
		this.activity = ppoActivity;
	}

	public final void onCheckedChanged(CompoundButton buttonView, boolean flag) {
		if(flag) {
			// When ticked but neither condition holds, the button keeps whatever state it already
			// had.
			if(ApplicationWeekend.getMember() != null || activity.mCode.getText().toString().length() == 4) {
				activity.bottomOrder.setEnabled(true);
				return;
			}
		} else {
			activity.bottomOrder.setEnabled(false);
		}
	}

	final ProductPackageOrderActivity activity;
}
