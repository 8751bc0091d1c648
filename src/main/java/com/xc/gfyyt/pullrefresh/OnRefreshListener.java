/*
 * Notified by both pullDown and pullUp with the container that refreshed.
 */
package com.xc.gfyyt.pullrefresh;

import android.widget.AbsListView;

/**
 * 刷新监听：下拉或上拉松开后回调，不区分方向。
 */
public interface OnRefreshListener<V extends AbsListView> {

	public void onRefresh(PullToRefreshBase<V> refreshView);
}
