package com.xc.gfyyt.activity;

import android.widget.ListView;

import com.xc.gfyyt.pullrefresh.OnRefreshListener;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase;

final class PreferentialRefreshListener implements OnRefreshListener<ListView> {
    final PreferentialActivity activity;

    PreferentialRefreshListener(PreferentialActivity preferentialactivity) {
        activity = preferentialactivity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
        // A null page means nothing has loaded yet. The reload runs either way.
        if (activity.page != null) {
            activity.page.getNextPage();
        }
        activity.loadSuppliers();
    }
}
