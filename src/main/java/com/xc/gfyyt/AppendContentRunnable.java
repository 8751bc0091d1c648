/*
 * Appends a batch of items to the activity's product list, refreshes the adapter and then ends the
 * list's refresh indicator, in that order, when run.
 */
package com.xc.gfyyt;

import java.util.List;

final class AppendContentRunnable implements Runnable {
    final MainActivity activity;
    private final List items;
    AppendContentRunnable(MainActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }
    @Override
    public void run() {
        activity.products.addAll(items);
        activity.adapter.notifyDataSetChanged();
        activity.listView.onRefreshComplete();
    }
}
