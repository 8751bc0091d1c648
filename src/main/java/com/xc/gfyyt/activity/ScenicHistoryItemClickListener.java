/*
 * Runs a search again when a row of the scenic search history is tapped. It stamps the chosen
 * history entry with the current time, stores it, and searches the entry's text.
 */
package com.xc.gfyyt.activity;

import android.view.View;
import android.widget.AdapterView;

import com.xc.gfyyt.vo.HistorySearchMode;

import java.util.Date;

/**
 * 历史记录点击监听器
 */
final class ScenicHistoryItemClickListener implements AdapterView.OnItemClickListener {

	final SearchScenicActivity activity;
	
	/**
	 * 构造函数
	 */
	ScenicHistoryItemClickListener(SearchScenicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HistorySearchMode mode = activity.historyList.get(position);
		// Updating the save date keeps the stored entry as the latest use of this keyword.
		mode.setSaveDate(new Date());
		String keyWord = mode.getSearchStr();
		activity.historySearchDao.update(mode);
		// selectedIndex is not raised here, unlike the search action, so the reply appends to the
		// current list instead of replacing it.
		SearchScenicActivity.searchKeyword(activity, keyWord);
	}

}
