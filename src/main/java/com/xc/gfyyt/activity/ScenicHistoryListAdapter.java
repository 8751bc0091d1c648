/*
 * List adapter for SearchScenicActivity's search history. It shows the search text of each
 * HistorySearchMode in the list it was given, one row per entry, and recycles rows through a
 * ScenicHistoryViewHolder kept in each view's tag.
 */
package com.xc.gfyyt.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.vo.HistorySearchMode;

import java.util.List;

/**
 * 历史记录适配器
 */
final class ScenicHistoryListAdapter extends BaseAdapter {

	final SearchScenicActivity activity;

	/** 数据源 */
	private List<HistorySearchMode> items;

	/**
	 * 构造函数
	 *
	 * @param items
	 */
	public ScenicHistoryListAdapter(SearchScenicActivity activity, List items) {
		// The list is held by reference, so entries the activity adds or removes show after
		// notifyDataSetChanged.
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position is used as the id, so ids change when entries move.
		return position;
	}

	/**
	 * 列表显示
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ScenicHistoryViewHolder viewHolder = null;
		// Rows are inflated only when no recycled view is passed in; the holder then caches the
		// text view so later binds skip findViewById.
		if (convertView == null) {
			viewHolder = new ScenicHistoryViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(activity.context);
			convertView = inflater.inflate(R.layout.item_history_listview, null);
			viewHolder.searchText = (TextView) convertView.findViewById(R.id.tv_search);
			convertView.setTag(viewHolder);
		} else {
			// A recycled view keeps the holder set when it was inflated.
			viewHolder = (ScenicHistoryViewHolder) convertView.getTag();
		}
		HistorySearchMode item = items.get(position);
		// Only the search text is rebound, as it is the only content of the row.
		viewHolder.searchText.setText(item.getSearchStr());
		return convertView;
	}

}
