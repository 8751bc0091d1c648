/*
 * Writes an SMS code received for quick login into the fragment's captcha field, but only when the
 * field exists and the code is not null or empty.
 */
package com.xc.gfyyt.activity;

import android.text.TextUtils;

import com.xc.gfyyt.sms.SmsCodeListener;

final class QuickLoginSmsCodeListener implements SmsCodeListener {
	
	final FragmentQuickLogin fragment;
	
	QuickLoginSmsCodeListener(FragmentQuickLogin fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onCodeReceived(String code) {
		if (fragment.captchaInput != null && !TextUtils.isEmpty(code)) {
			fragment.captchaInput.setText(code);
		}
	}
	
}
