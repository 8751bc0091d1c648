/*
 * Runs a scenic search with the text in the search field and records that text in the search
 * history of the current phone number. An existing entry with the same text gets a new save date;
 * otherwise a new entry is created.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.common.Refreshable;
import com.xc.gfyyt.vo.HistorySearchMode;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果的记录
 */
final class ScenicSearchRecordAction implements Refreshable {

	final SearchScenicActivity activity;

	/**
	 * 构造函数
	 */
	ScenicSearchRecordAction(SearchScenicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		String keyWord = activity.searchEditText.getText().toString();
		// Raising selectedIndex marks a new search, so the reply handler clears the old results
		// before adding the new page.
		activity.selectedIndex += 1;
		// 进行搜索
		SearchScenicActivity.searchKeyword(activity, keyWord);
		// 将搜索历史记录保存下来
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("phone", activity.mobile);
		// History entries are read per phone number, so each user keeps a separate history.
		List<HistorySearchMode> historyList = activity.historySearchDao.queryByFields(params);
		boolean needInsert = true;
		// Matching is exact and case-sensitive, and every entry with equal text is updated rather
		// than only the first.
		for (int i = 0; i < historyList.size(); i++) {
			if (historyList.get(i).getSearchStr().equals(keyWord)) {
				needInsert = false;
				HistorySearchMode mode = historyList.get(i);
				mode.setSaveDate(new Date());
				activity.historySearchDao.update(mode);
			}
		}

		// An empty keyword is searched and stored like any other text.
		if (needInsert) {
			// 存储该搜索关键字到历史记录
			HistorySearchMode mode = new HistorySearchMode();
			mode.setSearchStr(keyWord);
			mode.setSaveDate(new Date());
			mode.setPhone(activity.mobile);
			activity.historySearchDao.create(mode);
		}

	}

}
