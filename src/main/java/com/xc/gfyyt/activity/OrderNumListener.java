/*
 * Forwards every count change from the counter widget to updateTotal with the number the widget
 * reports, whether the change came from add, subtract or direct entry.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.common.CountChangeListener;

final class OrderNumListener implements CountChangeListener {
	OrderNumListener(ProductPackageOrderActivity ppoActivity) {
		this.activity = ppoActivity;
	}

	@Override
	public final void onAdd(int i) {
		activity.updateTotal(i);
	}

	@Override
	public final void onNumChanged(int i) {
		activity.updateTotal(i);
	}

	@Override
	public final void onSub(int i) {
		activity.updateTotal(i);
	}

	final ProductPackageOrderActivity activity;
}
