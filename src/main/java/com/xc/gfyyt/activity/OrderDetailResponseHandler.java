/*
 * Parses the order-details reply and, on success, stores the trade on the activity and lays out
 * the detail page from it.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.TradeResultParam;

class OrderDetailResponseHandler extends HttpResponseHandler {

	final OrderDetailsActivity activity;

	OrderDetailResponseHandler(OrderDetailsActivity layout, Activity activity) {
		super(activity, true);
		this.activity = layout;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		RestResult<TradeResultParam> r = (RestResult<TradeResultParam>) JsonHelper.fromJson(content, (new OrderDetailTypeToken(this)).getType());
		// A failed result is only logged under the activity's class name, and nothing on screen
		// changes.
		if (r.isFailed()) {
			AppUtils.logLong("获取订单详情信息失败!", OrderDetailsActivity.CLASS_NAME);
		} else {
			activity.tradeResult = r.getData();
			// 请求订单成功则根据订单类型进行详情页面布局
			if (activity.tradeResult.getOrders() != null && activity.tradeResult.getOrders().size() > 0) {
				OrderDetailsActivity.showTradeDetail(activity, activity.tradeResult);
			}
		}
	}

	@Override
	public void onFailure(Throwable t, String content) {
		super.onFailure(t, content);
	}

}
