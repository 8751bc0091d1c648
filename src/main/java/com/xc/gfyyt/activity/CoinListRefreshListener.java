/*
 * Pulling down on the coin usage ListView calls the fragment's loadPage, which requests the usage
 * records again through the same path as the first load.
 */
package com.xc.gfyyt.activity;

import android.widget.ListView;

import com.xc.gfyyt.pullrefresh.PullToRefreshBase;
import com.xc.gfyyt.pullrefresh.OnRefreshListener;

/**
 * 下拉刷新优币使用记录
 * 
 */
final class CoinListRefreshListener implements OnRefreshListener<ListView> {
	
	final FragmentYooyoCoin fragment;
	
	CoinListRefreshListener(FragmentYooyoCoin fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		this.fragment.loadPage();
	}
	
}
