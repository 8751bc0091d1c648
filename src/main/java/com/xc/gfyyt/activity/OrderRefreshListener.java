/*
 * Forwards every pull-to-refresh gesture on an order list to MemberOrderActivity.loadNextPage for
 * the activity it was built with.
 */
package com.xc.gfyyt.activity;

import android.widget.ListView;

import com.xc.gfyyt.pullrefresh.OnRefreshListener;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase;

/**
 * 处理ListView刷新事件的监听器
 * 
 * 
 */
class OrderRefreshListener implements OnRefreshListener<ListView> {

	/**
	 * The order screen handed to loadNextPage on each refresh.
	 */
	final MemberOrderActivity activity;

	OrderRefreshListener(MemberOrderActivity layout) {
		super();
		activity = layout;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-to-refresh is handled entirely by the activity's loadNextPage.
		MemberOrderActivity.loadNextPage(activity);
	}
}
