/*
 * Supplies one pull-to-refresh list page per favourites list, each backed by a FavoritesAdapter.
 * It keeps the created list views and adapters indexed by page, so callers can reach them through
 * the getters. All pages share the same refresh listener, item click listener and empty-view
 * container.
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
import com.xc.gfyyt.vo.FavoritesVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter for fragment pager of user favorites.
 */
public final class FavoritesPagerAdapter extends PagerAdapter {
	private List<List<FavoritesVo>> favoriteLists = null;
	private List<FavoritesAdapter> adapters = null;
	private List<PullToRefreshListView> listViews = null;
	private Context context = null;
	private OnRefreshListener<ListView> refreshListener = null;
	private LinearLayout emptyView;
	private String[] titles = null;
	private AdapterView.OnItemClickListener itemClickListener = null;

	/**
	 * Every call stores the new list view and adapter at the page position, growing listViews and
	 * adapters as needed so both stay in page order.
	 */
	@Override
	public Object instantiateItem(ViewGroup parent, int position) {
		LayoutInflater inflater = LayoutInflater.from(context);
		PullToRefreshListView listView = (PullToRefreshListView) inflater.inflate(R.layout.view_pull_to_refresh_listview, parent, false).findViewById(R.id.listView);
		// If page 2 is created first, both lists grow to three entries with nulls at 0 and 1, so
		// the getters can return null slots for pages not yet built.
		while (adapters.size() <= position) {
			adapters.add(null);
			listViews.add(null);
		}
		listViews.set(position, listView);
		// Pages can be pulled only from the end of the list.
		listView.setMode(Mode.PULL_FROM_END);
		List<FavoritesVo> orders = favoriteLists.get(position);
		// A zero-height TextView fills each adapter's header row at position 0, so the header
		// takes no space.
		TextView headerView = new TextView(context);
		headerView.setHeight(0);
		FavoritesAdapter adapter = new FavoritesAdapter(headerView,orders,context, emptyView);
		listView.setAdapter(adapter);
		adapters.set(position, adapter);
		listView.setOnRefreshListener(refreshListener);
		listView.setOnItemClickListener(itemClickListener);
		parent.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The list view itself is the page key, compared by identity in isViewFromObject and
		// removed in destroyItem.
		return listView;
	}

	public FavoritesPagerAdapter(Context context, List<List<FavoritesVo>> favoritesLists, OnRefreshListener<ListView> listener, String[] titles, AdapterView.OnItemClickListener itemClickListener, LinearLayout emptyView) {
		this.favoriteLists = favoritesLists;
		this.adapters = new ArrayList<FavoritesAdapter>();
		this.listViews = new ArrayList<PullToRefreshListView>();
		this.context = context;
		this.refreshListener = listener;
		this.titles = titles;
		this.itemClickListener = itemClickListener;
		this.emptyView = emptyView; 
	}

	public List<FavoritesAdapter> getAdapters() {
		return adapters;
	}

	public List<PullToRefreshListView> getListViews() {
		return listViews;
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
		return favoriteLists.size();
	}
}
