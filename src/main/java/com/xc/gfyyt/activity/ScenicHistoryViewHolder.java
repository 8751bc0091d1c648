/*
 * Caches the text view of one scenic history row, so a recycled row can be rebound without a
 * second view lookup.
 */
package com.xc.gfyyt.activity;

import android.widget.TextView;

/**
 * 历史搜索列表项的视图缓存
 */
final class ScenicHistoryViewHolder {

	TextView searchText;

	final ScenicHistoryListAdapter adapter;

	ScenicHistoryViewHolder(ScenicHistoryListAdapter adapter) {
		this.adapter = adapter;
	}

}
