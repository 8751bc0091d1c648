/*
 * Repeats a search from the history list. The tapped HistorySearchMode is updated through
 * historySearchDao, and its search string is passed to SearchActivity.searchKeyword.
 */
package com.xc.gfyyt.activity;

import android.view.View;
import android.widget.AdapterView;

import com.xc.gfyyt.vo.HistorySearchMode;

import java.util.Date;

final class SearchHistoryItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {

    SearchHistoryItemClickListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,
                                  View view, int position, long id) {
        // position indexes historyList directly, so historyList must hold its entries in the order
        // the list view shows them.
        HistorySearchMode historySearchMode = activity.historyList.get(position);
        // The entry is re-saved with the current date before the search is started through
        // SearchActivity.searchKeyword.
        historySearchMode.setSaveDate(new Date());
        String str = historySearchMode.getSearchStr();
        activity.historySearchDao.update(historySearchMode);
        SearchActivity.searchKeyword(activity, str);
    }

    final SearchActivity activity;

}
