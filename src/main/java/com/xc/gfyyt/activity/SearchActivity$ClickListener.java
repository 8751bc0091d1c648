package com.xc.gfyyt.activity;

import android.view.View;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

class SearchActivity$ClickListener implements View.OnClickListener {
	
	final SearchActivity activity;
	
	SearchActivity$ClickListener(SearchActivity activity) {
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
			// Deletes every history row for the current phone. A result of 0 or less is reported
			// as failure.
			int result = activity.historySearchDao.deleteByFields(map);
			ToastUtils.showToast(activity.context, result<=0?"清除失败,数据异常":"清除成功");
			// Cleared in place, since the adapter holds this same list. This and hiding the clear
			// row happen even when the delete failed.
			activity.historyList.clear();
			activity.historyAdapter.notifyDataSetChanged();
			activity.historyClearLayout.setVisibility(View.GONE);
			break;
		}
		}
	}
	
}
