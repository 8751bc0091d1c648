/*
 * Recomputes the order price whenever the attached button's checked state changes. Hotel orders
 * use the hotel pricing path; all others use the tour path with the stepper's current quantity.
 */
package com.xc.gfyyt.activity;

import android.widget.CompoundButton;

final class PayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ProductSingleOrderActivty activity;

    PayCheckedListener(ProductSingleOrderActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.activity.isHotel) {
            this.activity.refreshHotelPrice();
        } else {
            ProductSingleOrderActivty.refreshTourPrice(this.activity, this.activity.quotaStepper.getNum());
        }
    }
}
