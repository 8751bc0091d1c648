/*
 * Recomputes the order total from the number held by oepopleView whenever the linked checkbox
 * toggles, whichever way it goes.
 */
package com.xc.gfyyt.activity;

import android.widget.CompoundButton;

final class NumCheckListener implements CompoundButton.OnCheckedChangeListener {

    NumCheckListener(ProductPackageOrderActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean flag) {
        activity.updateTotal(activity.oepopleView.getNum());
    }

    final ProductPackageOrderActivity activity;
}
