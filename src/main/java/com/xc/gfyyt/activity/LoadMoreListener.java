/*
 * Handles pull-to-load on SearchActivity's product list by moving to the next page and searching
 * again with the current text and search type.
 */
package com.xc.gfyyt.activity;

import android.widget.ListView;

import com.xc.gfyyt.pullrefresh.OnRefreshListener;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase;

/**
 * 加载监听器
 */
final class LoadMoreListener implements OnRefreshListener<ListView> {

	final SearchActivity activity;

	/**
	 * 构造函数
	 *
	 * @param activity
	 */
	LoadMoreListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// With no page loaded yet, pageNo is left unchanged and the current page is requested
		// again.
		if (this.activity.page != null) {
			activity.pageNo = this.activity.page.getNextPage();
		}
		SearchActivity.callLoadProducts(activity, this.activity.searchEditText.getText().toString(), this.activity.searchType);
	}

}
