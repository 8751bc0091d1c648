/*
 * Copies the partner_id of the chosen partner into the fragment's partnerId. checkedId is used
 * directly as an index into partners, so radio button ids must match list positions.
 */
package com.xc.gfyyt.activity;

import android.widget.RadioGroup;

final class PartnerTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
	
	final QuickLoginCallback owner;
	
	PartnerTypeCheckListener(QuickLoginCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		this.owner.fragment.partnerId = this.owner.fragment.partners.get(checkedId).getPartner_id();
	}
	
}
