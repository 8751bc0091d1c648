package com.xc.gfyyt.activity;

import android.view.View;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

class SearchScenicActivity$ClickListener implements View.OnClickListener {
	
	final SearchScenicActivity activity;
	
	SearchScenicActivity$ClickListener(SearchScenicActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button: {
			activity.finish();
			break;
		}
		//清除历史记录
		case R.id.search_history_clear_layout: {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("phone", activity.mobile);
			// Deletes all history rows for the current phone. A result of 0 or less is reported as
			// failure.
			int result = activity.historySearchDao.deleteByFields(map);
			ToastUtils.showToast(activity.context, result<=0?"清除失败,数据异常":"清除成功");
			// Cleared in place for the adapter's shared list. The clear row is hidden even when
			// the delete failed.
			activity.historyList.clear();
			activity.historyAdapter.notifyDataSetChanged();
			activity.historyClearLayout.setVisibility(View.GONE);
			break;
		}
		}
	}
	
}
