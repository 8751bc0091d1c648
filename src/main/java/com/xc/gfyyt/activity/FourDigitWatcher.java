/*
 * Re-checks the submit button after every edit of the watched field. The button is enabled only
 * when the text is exactly four characters long, a price is selected and the agreement box is
 * checked; in every other case it is disabled.
 */
package com.xc.gfyyt.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class FourDigitWatcher implements TextWatcher {
    final ProductSingleOrderActivty activity;

    FourDigitWatcher(ProductSingleOrderActivty activity) {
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
        if (editable.toString().length() != 4 || this.activity.selectedPrice == null || !this.activity.agreeCheck.isChecked()) {
            this.activity.submitButton.setEnabled(false);
        } else {
            this.activity.submitButton.setEnabled(true);
        }
    }
}
