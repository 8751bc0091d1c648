/*
 * Watches the phone field on the order activity. An invalid mobile number shows an error through
 * LoginViewHelper, and a valid one requests a verification code with a new LoginCallback, whose
 * reply may set countingDown.
 */
package com.xc.gfyyt.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.LoginViewHelper;
import com.xc.gfyyt.utils.ValidateUtils;
import com.xc.gfyyt.utils.VerifyCallback;

final class PhoneInputWatcher
  implements TextWatcher
{
  final ProductPTourOrderActivity activity;
  
  PhoneInputWatcher(ProductPTourOrderActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {}
  
  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  @Override
  public final void afterTextChanged(Editable s)
  {
    // The whole field is validated rather than only the edited text, so each keystroke rechecks
    // the full number.
    if (!ValidateUtils.isValidMobile(this.activity.phoneText.getText().toString()))
    {
      LoginViewHelper.applyState(false, this.activity.passwordText, View.VISIBLE, this.activity.res.getString(R.string.err_invalid_phone), this.activity.loginLayout, this.activity.res, this.activity.passwordIcon);
      return;
    }
    // Once LoginCallback sets countingDown, later edits no longer request a code. Without this check
    // every keystroke on a valid number would send another request.
    if (!this.activity.countingDown)
    {
      VerifyCallback callback = new LoginCallback(this.activity);
      
      // The request sends the number together with the current code field text and verifyCodeTime,
      // and its reply goes to the LoginCallback.
      LoginViewHelper.requestRegister(this.activity.context, callback, this.activity.phoneText.getText().toString(), this.activity.loginLayout, this.activity.passwordText, this.activity.res, this.activity.passwordIcon, 3, this.activity.verifyCodeEdit.getText().toString(), "", this.activity.verifyCodeTime);
    }
  }
}
