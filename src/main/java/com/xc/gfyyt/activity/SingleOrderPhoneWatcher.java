/*
 * Drives the order screen's login step from the phone field. Every finished edit either shows a
 * wrong-number hint or calls LoginViewHelper.requestRegister, whose reply goes to
 * SingleOrderLoginCallback. That callback can set codeSending, and once it is set, later edits
 * stop sending requests.
 */
package com.xc.gfyyt.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.LoginViewHelper;
import com.xc.gfyyt.utils.ValidateUtils;

/**
 * On each edit of the phone field, shows a hint for an invalid phone number or else sends the code
 * check.
 */
final class SingleOrderPhoneWatcher implements TextWatcher {
    final ProductSingleOrderActivty activity;

    SingleOrderPhoneWatcher(ProductSingleOrderActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence source, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence source, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!ValidateUtils.isMobileNumber(this.activity.phoneText.getText().toString())) {
            // This runs on every edit while the number is invalid, so the hint stays up as the
            // user types.
            LoginViewHelper.applyState(false, this.activity.codeHintText, View.VISIBLE, this.activity.res.getString(R.string.please_input_member_right_phone), this.activity.captchaLayout, this.activity.res, this.activity.captchaImage);
        } else if (!this.activity.codeSending) {
            // Each request gets a new SingleOrderLoginCallback and carries the phone number, the
            // typed code, an empty string and codeSentTime.
            LoginViewHelper.requestRegister(this.activity.context, new SingleOrderLoginCallback(this.activity), this.activity.phoneText.getText().toString(), this.activity.captchaLayout, this.activity.codeHintText, this.activity.res, this.activity.captchaImage, 3, this.activity.codeEdit.getText().toString(), "", this.activity.codeSentTime);
        }
    }
}
