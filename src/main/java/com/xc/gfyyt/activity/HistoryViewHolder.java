/*
 * Caches the text view of one history row so a recycled row can be rebound without a second
 * lookup.
 */
package com.xc.gfyyt.activity;

import android.widget.TextView;

/**
 * 历史搜索列表项的视图缓存
 */
final class HistoryViewHolder {
	TextView searchText;

	final HistoryListAdapter adapter;

	HistoryViewHolder(HistoryListAdapter adapter) {
		this.adapter = adapter;
	}

}
