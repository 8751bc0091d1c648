/*
 * Watches the verification code field and enables the sign button only while three conditions hold
 * together; any other edit disables it.
 */
package com.xc.gfyyt.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class CodeInputWatcher
  implements TextWatcher
{
  final ProductPTourOrderActivity activity;
  
  CodeInputWatcher(ProductPTourOrderActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void afterTextChanged(Editable s)
  {
    // Needs exactly four characters, a loaded price result and the checked agreement box, so
    // typing a fifth character disables the button again.
    if ((s.toString().length() == 4) && (this.activity.priceResult != null) && (this.activity.agreementCheckBox.isChecked())) {
      this.activity.signButton.setEnabled(true);
    } else {
      this.activity.signButton.setEnabled(false);
    }
  }
  
  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
