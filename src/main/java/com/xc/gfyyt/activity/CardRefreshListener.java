/*
 * On a pull-to-refresh of the card list, it first re-enables loading through enableLoad and then
 * calls loadCards to request cards.
 */
package com.xc.gfyyt.activity;

import android.widget.ListView;

import com.xc.gfyyt.pullrefresh.OnRefreshListener;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase;

final class CardRefreshListener implements OnRefreshListener<ListView> {

    final MemberCardActivity activity;

    CardRefreshListener(final MemberCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        MemberCardActivity.enableLoad(activity);
        activity.loadCards();
    }
}
