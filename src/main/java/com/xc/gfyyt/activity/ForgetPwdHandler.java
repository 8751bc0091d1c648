/*
 * Applies the countdown and finish messages from the forgot-password runnables to the activity's
 * UI.
 */
package com.xc.gfyyt.activity;

import android.os.Handler;
import android.os.Message;

import com.xc.gfyyt.R;

final class ForgetPwdHandler extends Handler {
	final ForgetPwdActivity activity;

	ForgetPwdHandler(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		// What 0 disables the send-code button and shows the remaining time. What 1 re-enables it
		// and restores its label, and what 2 closes the activity. Other values are ignored.
		switch (message.what) {
		case 0:
			if (activity.sendCodeButton.isClickable()) {
				activity.sendCodeButton.setClickable(false);
			}	activity.sendCodeButton.setText((String) message.obj);
			break;
		case 1:
			if (!activity.sendCodeButton.isClickable()) {
				activity.sendCodeButton.setClickable(true);
			}
			activity.sendCodeButton.setText(activity.resources.getString(R.string.xc_member_getAuthronicationCode));
			break;
		case 2:
			activity.finish();
		}
	}
}
