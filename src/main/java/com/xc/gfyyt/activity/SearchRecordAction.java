/*
 * Runs a product search with the text in the search field and records that text in the search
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
 * 搜索记录
 */
final class SearchRecordAction implements Refreshable {

	final SearchActivity activity;

	/**
	 * 构造函数
	 */
	SearchRecordAction(SearchActivity activity) {
		this.activity = activity;
	}

	/**
	 * @see com.xc.gfyyt.common.Refreshable#onRefresh()
	 */
	@Override
	public final void onRefresh() {
		String keyWord = activity.searchEditText.getText().toString();
		// Raising selectedIndex marks this as a new search before the request is sent.
		activity.selectedIndex += 1;
		// 进行搜索
		SearchActivity.searchKeyword(activity, keyWord);
		// 记录历史纪录
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("phone", activity.mobile);
		// Only entries for the current phone number are read, so histories stay separate per user.
		List<HistorySearchMode> historyList = activity.historySearchDao.queryByFields(params);
		boolean needInsert = true;
		// Matching uses exact string equality, and each equal entry is updated, not just the
		// first.
		for (int i = 0; i < historyList.size(); i++) {
			if (historyList.get(i).getSearchStr().equals(keyWord)) {
				needInsert = false;
				HistorySearchMode mode = historyList.get(i);
				mode.setSaveDate(new Date());
				activity.historySearchDao.update(mode);
			}
		}

		// A new entry is created only when no equal text was found; an empty keyword is stored
		// too.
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
