/*
 * Pages through the detail screen's product list from a counter widget: onAdd moves pageIndex
 * forward one and onSub moves it back one, each redrawing via showProductPage.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.common.CountChangeListener;

final class PreferentialCountListener implements CountChangeListener {
    final PreferentialDetailActivity activity;

    PreferentialCountListener(PreferentialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdd(int i) {
        // The argument i is ignored; each call steps exactly one page.
        activity.pageIndex = activity.pageIndex + 1;
        activity.showProductPage();
    }

    @Override
    public final void onNumChanged(int i) {
    }

    @Override
    public final void onSub(int i) {
        activity.pageIndex = activity.pageIndex - 1;
        activity.showProductPage();
    }
}
