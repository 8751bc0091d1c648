/*
 * Handles the member card screen's two buttons: the upgrade button opens the VIP join page, and
 * the open card button opens login.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;

import com.xc.gfyyt.R;

class CardButtonClickListener implements View.OnClickListener {
	final MemberCardActivity activity;
	CardButtonClickListener(MemberCardActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Dispatches on the view id; any other id does nothing.
		switch (v.getId()) {
		case R.id.upgrade_button:
			activity.startActivity(new Intent(activity,JoinVipActivity.class));
			break;
		case R.id.open_button:
			activity.startActivity(new Intent(activity,LoginActivity.class));
		default:
			break;
		}
		
	}
}
