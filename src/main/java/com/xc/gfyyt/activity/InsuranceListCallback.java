/*
 * Handles the route insurance list reply. A failed result shows the server message in a toast. A
 * successful one opens InsuranceDetailActivity with the list and the product's day count and waits
 * for a result.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.RouteInsurance;

import java.io.Serializable;
import java.util.List;

/**
 * 加载线路保险，再打开保险选择（请求码 104）
 */
final class InsuranceListCallback extends HttpResponseHandler {

	final ProductPTourOrderActivity activity;

	InsuranceListCallback(ProductPTourOrderActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
		// The anonymous TypeToken keeps the full generic type, so the list elements parse as
		// RouteInsurance.
		RestResult<List<RouteInsurance>> ret = JsonHelper.fromJson(content, new TypeToken<RestResult<List<RouteInsurance>>>() {}.getType());
		if (ret.isFailed()) {
			ToastUtils.showToast(activity.context, ret.getRet_msg());
		} else {
			Intent intent = new Intent(activity.context, InsuranceDetailActivity.class);
			// putExtra needs the Serializable cast, so the parsed list object must be
			// serializable.
			intent.putExtra("insurance_list", (Serializable) ret.getData());
			intent.putExtra("day_num", activity.product.getDay_num());
			// The choice comes back through onActivityResult under request code 104.
			activity.startActivityForResult(intent, 104);
		}
	}
}
