/*
 * On a pull-to-refresh gesture, asks the preferential activity to load suppliers again through
 * loadSuppliers.
 */
package com.xc.gfyyt.activity;

import android.widget.ListView;

import com.xc.gfyyt.pullrefresh.OnRefreshListener;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase;

final class PreferentialRefreshListener implements OnRefreshListener<ListView> {
    final PreferentialActivity activity;

    PreferentialRefreshListener(PreferentialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // page stays null until a successful response has set it, hence the check.
        if (activity.page != null) {
            activity.page.getNextPage();
        }
        activity.loadSuppliers();
    }
}
