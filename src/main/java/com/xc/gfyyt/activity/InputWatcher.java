/*
 * Text watcher that reprices a hotel order after any change to the watched text, but only once
 * both check-in and check-out buttons hold valid dates.
 */
package com.xc.gfyyt.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.xc.gfyyt.utils.AppUtils;

final class InputWatcher implements TextWatcher {
	final ProductSingleOrderActivty activity;

	public InputWatcher(ProductSingleOrderActivty activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Both dates are checked first so that refreshHotelPrice never runs while either date is
		// missing or malformed.
		if (AppUtils.isValidDate(this.activity.checkInButton.getText().toString()) && AppUtils.isValidDate(this.activity.checkOutButton.getText().toString()))
			this.activity.refreshHotelPrice();
	}
}
