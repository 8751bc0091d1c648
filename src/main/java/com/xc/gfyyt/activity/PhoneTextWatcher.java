/*
 * Validates the phone field after each edit. When the field holds a valid mobile number and no
 * code is pending, it sends a mode 3 register request whose response goes to a new
 * PackageOrderLoginCallback.
 */
package com.xc.gfyyt.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.LoginViewHelper;
import com.xc.gfyyt.utils.ValidateUtils;

final class PhoneTextWatcher implements TextWatcher {

	PhoneTextWatcher(ProductPackageOrderActivity ppoActiviry) {
		this.activity = ppoActiviry;
	}

	public final void afterTextChanged(Editable editable) {
		// An invalid number shows the tip_mobile message in the code layout and sends nothing.
		if(!ValidateUtils.isValidMobile(activity.mPhone.getText().toString())) {
			LoginViewHelper.applyState(false, activity.codeLayoutTime, View.VISIBLE, activity.res.getString(R.string.tip_mobile),
					activity.codeLayout, activity.res, activity.codeImage);
			return;
		}
		// The login callback sets codeSending once a code is sent, and the countdown handler
		// clears it, so edits during the countdown make no request.
		if(!activity.codeSending)
			LoginViewHelper.requestRegister(activity.context, new PackageOrderLoginCallback(activity),
					activity.mPhone.getText().toString(), activity.codeLayout, activity.codeLayoutTime,
					activity.res, activity.codeImage, 3, activity.mCode.getText().toString(),
					"", activity.sendTime);
	}

	public final void beforeTextChanged(CharSequence s, int i, int j, int k) {
	}

	public final void onTextChanged(CharSequence s, int i, int j, int k) {
	}

	final ProductPackageOrderActivity activity;
}
