/*
 * When the view gains focus, the mobile field is validated. An invalid number shows
 * error_phone_no. A valid one requests an SMS code through FragmentQuickLogin unless busy is set.
 * busy is set by QuickLoginCallback during the countdown and the member request, which prevents
 * duplicate requests.
 */
package com.xc.gfyyt.activity;

import android.view.View;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.ValidateUtils;

final class QuickPhoneFocusListener
  implements View.OnFocusChangeListener
{
  final FragmentQuickLogin fragment;

  QuickPhoneFocusListener(FragmentQuickLogin fragment)
  {
    this.fragment = fragment;
  }

  public final void onFocusChange(View v, boolean hasFocus)
  {
    if (hasFocus)
    {
      if (!ValidateUtils.isValidPhone(this.fragment.mobileInput.getText().toString()))
      {
        this.fragment.setErrorState(false, this.fragment.errorText, View.VISIBLE, this.fragment.resources.getString(R.string.error_phone_no));
        return;
      }
      if (!this.fragment.busy)
        FragmentQuickLogin.requestSmsCode(this.fragment);
    }
  }
}
