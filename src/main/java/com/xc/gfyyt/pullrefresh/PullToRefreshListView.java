/*
 * Supplies PullToRefreshBase with a ListView whose first row is an empty header view that can't be
 * selected.
 */
package com.xc.gfyyt.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 可下拉刷新/上拉加载的ListView
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context) {
		// 列表首行为下拉刷新的头部，不可点击
		ListView listView = new ListView(context);
		// Header views count in item positions, so click callbacks see every real row shifted by
		// one.
		listView.addHeaderView(new View(context), null, false);
		return listView;
	}
}
