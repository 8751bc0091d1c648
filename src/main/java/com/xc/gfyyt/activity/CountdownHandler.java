/*
 * Drives the quick-login captcha button. Message what 0 disables the button and shows msg.obj as
 * its label. Message what 1 re-enables it, restores the captcha label and clears the fragment's
 * busy flag.
 */
package com.xc.gfyyt.activity;

import android.os.Handler;
import android.os.Message;

import com.xc.gfyyt.R;

final class CountdownHandler extends Handler
{
  final FragmentQuickLogin fragment;

  CountdownHandler(FragmentQuickLogin fragment)
  {
	  this.fragment = fragment;
  }

  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1:
      if (!this.fragment.captchaButton.isClickable())
        this.fragment.captchaButton.setClickable(true);
      this.fragment.captchaButton.setText(this.fragment.resources.getString(R.string.login_captcha));
      // Clearing busy lets QuickPhoneFocusListener request a new SMS code again.
      this.fragment.busy = false;
      return;
    case 0:
      if (this.fragment.captchaButton.isClickable())
    	  this.fragment.captchaButton.setClickable(false);
      this.fragment.captchaButton.setText((String)msg.obj);
      return;
    }
  }
}
