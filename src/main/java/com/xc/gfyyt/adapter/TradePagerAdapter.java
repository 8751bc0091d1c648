/*
 * Supplies one pull-to-refresh list page per trade list, each backed by a TradeAdapter. It records
 * each page's container, list view and adapter for callers through the getters. The page added to
 * the pager is the whole inflated container.
 */
package com.xc.gfyyt.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.pullrefresh.OnRefreshListener;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase.Mode;
import com.xc.gfyyt.pullrefresh.PullToRefreshListView;
import com.xc.gfyyt.vo.TradeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The pager adapter for trade lists.
 * 
 */
public final class TradePagerAdapter extends PagerAdapter {
	private List<List<TradeResult>> tradeLists = null;
	private List<TradeAdapter> adapters = null;
	private List<PullToRefreshListView> listViews = null;
	private Context context = null;
	private OnRefreshListener<ListView> refreshListener = null;
	private String[] titles = null;
	private AdapterView.OnItemClickListener itemClickListener = null;
	private List<LinearLayout> containers = null;

	@Override
	public Object instantiateItem(ViewGroup parent, int position) {
		LayoutInflater inflater = LayoutInflater.from(context);
		LinearLayout container = (LinearLayout) inflater.inflate(R.layout.view_pull_to_refresh_listview, parent, false);
		// containers and listViews are appended in creation order, not stored by position. Their
		// indexes match pages only when pages are created in order 0, 1, 2 and each only once.
		containers.add(container);
		PullToRefreshListView listView = (PullToRefreshListView) container.findViewById(R.id.listView);
		listViews.add(listView);
		listView.setMode(Mode.PULL_FROM_END);
		List<TradeResult> trades = tradeLists.get(position);
		TextView headerView = new TextView(context);
		headerView.setHeight(0);
		TradeAdapter adapter = new TradeAdapter(headerView, trades, context);
		listView.setAdapter(adapter);
		// Inserting at the page position needs position to be at most the current size. With pages
		// 0 and 1 built, creating page 3 next would throw IndexOutOfBoundsException.
		adapters.add(position, adapter);
		listView.setOnRefreshListener(refreshListener);
		listView.setOnItemClickListener(itemClickListener);
		parent.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Run once after setup so the header shows when a trade list starts empty.
		adapter.notifyDataSetChanged();
		// The container is the page key for isViewFromObject and is what destroyItem removes.
		return container;
	}

	public TradePagerAdapter(Context context, List<List<TradeResult>> tradeLists, OnRefreshListener<ListView> listener, String[] titles, AdapterView.OnItemClickListener itemClickListener) {
		this.tradeLists = tradeLists;
		// Capacity 4 is only a sizing hint; the lists grow past it.
		this.adapters = new ArrayList<TradeAdapter>(4);
		this.listViews = new ArrayList<PullToRefreshListView>();
		this.containers = new ArrayList<LinearLayout>(4);
		this.context = context;
		this.refreshListener = listener;
		this.titles = titles;
		this.itemClickListener = itemClickListener;
	}

	public List<TradeAdapter> getAdapters() {
		return adapters;
	}

	public List<PullToRefreshListView> getListViews() {
		return listViews;
	}

	public List<LinearLayout> getContainers() {
		return containers;
	}

	@Override
	public void destroyItem(ViewGroup parent, int position, Object object) {
		parent.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return tradeLists.size();
	}
}
