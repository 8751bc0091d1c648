/*
 * Re-evaluates the order button each time the verification code field changes.
 */
package com.xc.gfyyt.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class CodeTextWatcher implements TextWatcher {

	CodeTextWatcher(ProductPackageOrderActivity ppoActivity) {
		this.activity = ppoActivity;
	}

	public final void afterTextChanged(Editable editable) {
		// All three conditions must hold: exactly four characters, a price already selected and
		// the agreement ticked. Any other case disables the button; for example, a five-character
		// code disables it.
		if(editable.toString().length() == 4 && activity.selectedPrice != null && activity.agreeCheck.isChecked())
			activity.bottomOrder.setEnabled(true);
		else
			activity.bottomOrder.setEnabled(false);
	}

	public final void beforeTextChanged(CharSequence s, int i, int j, int k) {
	}

	public final void onTextChanged(CharSequence s, int i, int j, int k) {
	}

	final ProductPackageOrderActivity activity;
}
