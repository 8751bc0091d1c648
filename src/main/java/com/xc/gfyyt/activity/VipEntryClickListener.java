/*
 * Opens the page for whichever of the four VIP entries on JoinVipActivity was clicked, choosing
 * the target activity by view id.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;

import com.xc.gfyyt.R;

class VipEntryClickListener implements View.OnClickListener {
	final JoinVipActivity activity;
	VipEntryClickListener(JoinVipActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The intent's target class is set for each entry before the single startActivity call
		// below.
		switch (v.getId()) {
		case R.id.dianxin:
			intent.setClass(activity, VipDianxinActivity.class);
			break;
		case R.id.renbao:
			intent.setClass(activity, VipRenbaoActivity.class);
			break;
		case R.id.yidong:
			intent.setClass(activity, VipYidongActivity.class);
			break;
		case R.id.guangfa:
			intent.setClass(activity, VipGuangfaActivity.class);
			break;
		default:
			break;
		}
		activity.startActivity(intent);
	}
	
}
