/*
 * After any edit of the field it is attached to, re-queries the circus info for the current
 * product, but only when the tour-date button holds a valid date; the edited text itself is never
 * read.
 */
package com.xc.gfyyt.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.xc.gfyyt.utils.AppUtils;

final class InputValidateWatcher implements TextWatcher {
    final ProductSingleOrderActivty activity;

    InputValidateWatcher(ProductSingleOrderActivty activity) {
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
        // When the date text is unset or invalid, the request is skipped entirely.
        if (AppUtils.isValidDate(this.activity.tourDateButton.getText().toString())) {
            ProductSingleOrderActivty.queryCircusInfo(this.activity, this.activity.productDetail, this.activity.circusButton, this.activity.tourDateButton);
        }
    }
}
