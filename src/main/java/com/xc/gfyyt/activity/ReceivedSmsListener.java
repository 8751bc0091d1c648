/*
 * Writes a received SMS code into RegisterActivity's captcha field after printing a fixed label. A
 * null field, or a null or empty code, leaves the field untouched.
 */
package com.xc.gfyyt.activity;

import android.text.TextUtils;

import com.xc.gfyyt.sms.SmsCodeListener;

final class ReceivedSmsListener implements SmsCodeListener {


    ReceivedSmsListener(RegisterActivity activity) {
        this.activity = activity;
    }

    final RegisterActivity activity;

    @Override
    public final void onCodeReceived(String code) {
        System.out.println("短信验证码：");
        if ((this.activity.captchaEdit != null) && (!TextUtils.isEmpty(code))) {

            this.activity.captchaEdit.setText(code);
        }
    }
}
