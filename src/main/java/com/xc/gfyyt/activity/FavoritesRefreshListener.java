package com.xc.gfyyt.activity;

import android.widget.ListView;

import com.xc.gfyyt.pullrefresh.OnRefreshListener;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase;

class FavoritesRefreshListener implements OnRefreshListener<ListView> {

    final MemberFavoriteActivity activity;

    FavoritesRefreshListener(MemberFavoriteActivity layout) {
        super();
        activity = layout;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // 下拉刷新事件
        if (null != activity.page)
            activity.page.getNextPage();
        // Pull-to-refresh always reloads through loadNextPage, whether or not a page is
        // loaded yet.
        MemberFavoriteActivity.loadNextPage(activity);
    }
}
