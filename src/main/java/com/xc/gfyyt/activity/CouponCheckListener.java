/*
 * When the box is checked, enables the submit button if a member is signed in or the code field
 * holds exactly four characters; when checked without either, the button is left as it was.
 * Unchecking always disables it.
 */
package com.xc.gfyyt.activity;

import android.widget.CompoundButton;

import com.xc.gfyyt.ApplicationWeekend;

final class CouponCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ProductSingleOrderActivty activity;

    CouponCheckListener(ProductSingleOrderActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (ApplicationWeekend.getMember() != null || this.activity.codeEdit.getText().toString().length() == 4) {
                this.activity.submitButton.setEnabled(true);
                return;
            }
            return;
        }
        this.activity.submitButton.setEnabled(false);
    }
}
