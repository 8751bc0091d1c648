/*
 * Appends a batch of items to the activity's supplier list, redraws the adapter and ends the
 * pull-to-refresh state, all of which touch views and so belong on the UI thread.
 */
package com.xc.gfyyt.activity;

import java.util.List;

final class AddItemsRunnable implements Runnable {
    final PreferentialActivity activity;
    private final List items;

    AddItemsRunnable(PreferentialActivity activity, List list) {
        this.activity = activity;
        items = list;
    }

    @Override
    public final void run() {
        // The list changes before notifyDataSetChanged so that the redraw sees the new rows.
        activity.suppliers.addAll(items);
        activity.adapter.notifyDataSetChanged();
        activity.listView.onRefreshComplete();
    }
}
