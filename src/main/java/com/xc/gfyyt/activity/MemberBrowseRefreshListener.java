/*
 * Reacts to pull gestures on the browse-history list. Pulling down does nothing, and pulling up
 * calls the activity's loadHistory.
 */
package com.xc.gfyyt.activity;

import android.widget.ListView;

import com.xc.gfyyt.pullrefresh.PullDownUpListener;

final class MemberBrowseRefreshListener implements
        PullDownUpListener<ListView> {
    final MemberBrowseActivity activity;

    MemberBrowseRefreshListener(MemberBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh() {

    }

    @Override
    public void onPullUpToRefresh() {
        if (activity.historyPage != null) {
            activity.historyPage.getNextPage();
        }
        activity.loadHistory();
    }
    
}
