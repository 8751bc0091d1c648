/*
 * Starts the activity for the checked bottom tab: main, found, VIP or member centre. A tab opens
 * its activity only when the current context is not already that activity and its canOpen flag is
 * still true. All four flags start true. disableCurrentTab only clears them, so a tab that is
 * turned off stays off for this listener's lifetime. An unknown checkedId does nothing.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.widget.RadioGroup;

import com.xc.gfyyt.MainActivity;
import com.xc.gfyyt.R;

final class TabNavigationListener implements RadioGroup.OnCheckedChangeListener {

	final BaseActivity activity;
	private boolean canOpenFound;
	private boolean canOpenMain;
	private boolean canOpenVip;
	private boolean canOpenMemberCenter;

	public TabNavigationListener(BaseActivity activity) {
		this.activity = activity;
		this.canOpenMain = true;
		this.canOpenFound = true;
		this.canOpenVip = true;
		this.canOpenMemberCenter = true;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_index:
			if (!(activity.context instanceof MainActivity) && canOpenMain) {
				Intent firstIntent = new Intent(activity.context,
						MainActivity.class);
				activity.startActivity(firstIntent);
			}
			break;
		case R.id.rb_found:
			if (!(activity.context instanceof FoundActivity) && canOpenFound) {
				Intent foundIntent = new Intent(activity.context,
						FoundActivity.class);
				activity.startActivity(foundIntent);
			}
			break;
		case R.id.rb_vip:
			if (!(activity.context instanceof VIPNewActivity) && canOpenVip) {
				Intent vipIntent = new Intent(activity.context,
						VIPNewActivity.class);
				activity.startActivity(vipIntent);
			}
			break;
		case R.id.rb_mine:
			if (!(activity.context instanceof MemberCenterActivity)
					&& canOpenMemberCenter) {
				Intent memberIntent = new Intent(activity.context,
						MemberCenterActivity.class);
				activity.startActivity(memberIntent);
			}
			break;
		}
	}

	/**
	 * Clears the flag for whichever tab activity the context is. LoginActivity also clears the
	 * member-centre flag, so pressing "mine" on the login screen does not open
	 * MemberCenterActivity. Without this call it would, because LoginActivity is not a
	 * MemberCenterActivity.
	 */
	public final void disableCurrentTab() {
		if (activity.context instanceof MainActivity) {
			canOpenMain = false;
		}
		if (activity.context instanceof FoundActivity) {
			canOpenFound = false;
		}
		if (activity.context instanceof VIPNewActivity) {
			canOpenVip = false;
		}
		if (activity.context instanceof MemberCenterActivity
				|| activity.context instanceof LoginActivity) {
			canOpenMemberCenter = false;
		}
	}

}
