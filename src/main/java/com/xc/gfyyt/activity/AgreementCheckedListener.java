/*
 * Enables or disables the order activity's sign button when the agreement check box changes, based
 * on login state and the verification code field.
 */
package com.xc.gfyyt.activity;

import android.widget.CompoundButton;

import com.xc.gfyyt.ApplicationWeekend;

final class AgreementCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  final ProductPTourOrderActivity activity;
  
  AgreementCheckedListener(ProductPTourOrderActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    if (isChecked) {
      // Checking alone is not enough: a member must be known or the code field must hold exactly
      // four characters, otherwise the button stays as it was.
      if ((ApplicationWeekend.getMember() != null) || (this.activity.verifyCodeEdit.getText().toString().length() == 4)) {
        this.activity.signButton.setEnabled(true);
      }
    } else {
      this.activity.signButton.setEnabled(false);
    }
  }
}
