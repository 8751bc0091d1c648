package com.xc.gfyyt.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.LoginViewHelper;
import com.xc.gfyyt.utils.ValidateUtils;
import com.xc.gfyyt.utils.VerifyCallback;

final class PhoneInputWatcher
  implements TextWatcher
{
  final ProductPTourOrderActivity activity;
  
  PhoneInputWatcher(ProductPTourOrderActivity paramProductPTourOrderActivity)
  {
    this.activity = paramProductPTourOrderActivity;
  }
  
  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {}
  
  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  @Override
  public final void afterTextChanged(Editable s)
  {
    // An invalid number shows the error text and returns without requesting a code.
    if (!ValidateUtils.isValidMobile(this.activity.phoneView.getText().toString()))
    {
      LoginViewHelper.applyState(false, this.activity.codeTextView, 0, this.activity.res.getString(R.string.err_invalid_phone), this.activity.codeLayout, this.activity.res, this.activity.codeImage);
      return;
    }
    // Once LoginCallback sets codeSent, later edits no longer request a code. Without this check
    // every keystroke on a valid number would send another request.
    if (!this.activity.codeSent)
    {
      // A fresh callback per request; it writes its results back into this activity.
      VerifyCallback callback = new LoginCallback(this.activity);
      
      LoginViewHelper.requestRegister(this.activity.context, callback, this.activity.phoneView.getText().toString(), this.activity.codeLayout, this.activity.codeTextView, this.activity.res, this.activity.codeImage, 3, this.activity.codeEdit.getText().toString(), "", this.activity.sendCooldown);
    }
  }
}
