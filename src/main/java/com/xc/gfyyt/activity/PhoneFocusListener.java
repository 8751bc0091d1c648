/*
 * When the watched view gains focus, the phone field is checked with ValidateUtils. An invalid
 * number shows the error_phone_no message, while a valid one calls performLogin with 2. Losing
 * focus does nothing.
 */
package com.xc.gfyyt.activity;

import android.view.View;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.ValidateUtils;

final class PhoneFocusListener
  implements View.OnFocusChangeListener
{
  final FragmentMemberLogin fragment;

  PhoneFocusListener(FragmentMemberLogin fragment)
  {
    this.fragment = fragment;
  }

  public final void onFocusChange(View v, boolean hasFocus)
  {
    if (hasFocus)
    {
      if (!ValidateUtils.isValidPhone(this.fragment.phoneInput.getText().toString()))
      {
        this.fragment.showMessage(this.fragment.errorText, View.VISIBLE, this.fragment.resources.getString(R.string.error_phone_no));
        return;
      }
      this.fragment.performLogin(2);
    }
  }
}
