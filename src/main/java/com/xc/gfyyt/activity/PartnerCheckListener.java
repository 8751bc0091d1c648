/*
 * Stores the checked radio button's partner id on the host's activity.
 */
package com.xc.gfyyt.activity;

import android.widget.RadioGroup;

final class PartnerCheckListener implements RadioGroup.OnCheckedChangeListener {
final ForgetPwdResponseHandler host;

	PartnerCheckListener(ForgetPwdResponseHandler host) {
		this.host = host;
	}

	@Override
	public final void onCheckedChanged(RadioGroup rg, int i) {
		// The checked button id serves as the list index, so ids must equal partner positions.
		host.activity.partnerId = host.activity.partners.get(i)
				.getPartner_id();
	}
}
