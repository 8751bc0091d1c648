/*
 * Forwards every count change, whether a decrement, an increment or a direct change, to
 * ProductSingleOrderActivty.refreshTourPrice with the new count, so the tour price follows the
 * quantity.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.common.CountChangeListener;

final class NumberChangeListener implements CountChangeListener {
    final ProductSingleOrderActivty activity;

    NumberChangeListener(ProductSingleOrderActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onSub(int numberInStock) {
        // All three callbacks make this same call, so every kind of count change reprices alike.
        ProductSingleOrderActivty.refreshTourPrice(this.activity, numberInStock);
    }

    @Override
    public final void onAdd(int numberInStock) {
        ProductSingleOrderActivty.refreshTourPrice(this.activity, numberInStock);
    }

    @Override
    public final void onNumChanged(int numberInStock) {
        ProductSingleOrderActivty.refreshTourPrice(this.activity, numberInStock);
    }
}
