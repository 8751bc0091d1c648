/*
 * Loads the departure list for GetOnActivity. When the request starts it shows the loading
 * indicator on the current activity. On success it parses a RestResult of a list of DepartResult
 * and appends the items to the activity's departs, then refreshes the adapter. A failed result
 * only logs the server message.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.DepartResult;

import java.util.List;

/**
 * 加载出发地
 * 
 */
final class DepartCallback extends HttpResponseHandler {
	
	final GetOnActivity activity;
	
	DepartCallback(GetOnActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public final void onStart() {
		super.onStart();
		HttpClient.showLoading(ApiConfig.currentActivity);
	}
	
	@Override
	public final void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
		RestResult<List<DepartResult>> ret = JsonHelper.fromJson(content,
				new DepartTypeToken(this).getType());
		if (ret.isFailed()) {
			AppUtils.logLong("失败：" + ret.getRet_msg());
		} else {
			List<DepartResult> results = ret.getData();
			// The results are appended, not replaced, so a repeated request adds the same places
			// again.
			activity.departs.addAll(results);
			activity.adapter.notifyDataSetChanged();
		}
	}
	
}
