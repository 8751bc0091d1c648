/*
 * On pull-to-refresh, moves the activity's pageNo to the loaded page's next page, then reloads
 * scenics using the current search text.
 */
package com.xc.gfyyt.activity;

import android.widget.ListView;

import com.xc.gfyyt.pullrefresh.OnRefreshListener;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase;

final class SearchScenicRefreshListener implements OnRefreshListener<ListView>{
	final SearchScenicActivity activity;
	
	SearchScenicRefreshListener(SearchScenicActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Until a page has loaded, pageNo is left as it is.
		if(this.activity.page !=null){
			this.activity.pageNo = this.activity.page.getNextPage();
		}
		this.activity.loadScenics(this.activity.searchEditText.getText().toString());
	}

}
