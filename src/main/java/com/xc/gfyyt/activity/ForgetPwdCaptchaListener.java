/*
 * Puts an SMS verification code into ForgetPwdActivity's captcha input as soon as the SMS listener
 * reports it.
 */
package com.xc.gfyyt.activity;

import android.text.TextUtils;

final class ForgetPwdCaptchaListener implements
		com.xc.gfyyt.sms.SmsCodeListener {
final ForgetPwdActivity activity;

	ForgetPwdCaptchaListener(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCodeReceived(String captcha) {
		System.out.println("短信验证码：" + captcha);
		// A null or empty code, or a screen whose input field is not set, leaves the field
		// unchanged.
		if (activity.captchaInput != null && !TextUtils.isEmpty(captcha))
			activity.captchaInput.setText(captcha);
	}
}
