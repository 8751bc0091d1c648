/*
 * Handles the server's reply to an order-cancel request sent from the order details screen. On a
 * successful result it shows the cancelled icon, sets every locally stored order row with the same
 * trade id to the cancelled state, marks the screen cancelled and, five seconds later, runs a
 * runnable with the parsed result. On a refused result or a network failure it re-enables the pay
 * button and shows a failure message. Every UI change goes through the activity reached via the
 * button listener.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.xc.gfyyt.R;
import com.xc.gfyyt.db.TradeResultDao;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.TradeResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * 取消订单服务器响应的监听
 */
class CancelOrderResponseHandler extends HttpResponseHandler {

	/**
	 * The click listener whose activity field gives access to the order details views and the
	 * local order store.
	 */
	final OrderDetailsActivity.OnClickListenerButton button;

	private final Long tradeId;

	CancelOrderResponseHandler(OrderDetailsActivity.OnClickListenerButton button, Activity activity, Long tradeId) {
		super(activity);
		this.button = button;
		this.tradeId = tradeId;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String content) {
		RestResult<?> r = (RestResult<?>) JsonHelper.fromJson(content, (new CancelOrderTypeToken(this)).getType());
		button.activity.cancelStatusText.setVisibility(View.VISIBLE);
		if (r.isSucceed()) {
			button.activity.emptyIcon = button.activity.getResources().getDrawable(R.drawable.cart_cancelled);
			OrderDetailsActivity.showCancelResult(button.activity, true, button.activity.emptyIcon);
			// 更新本地数据库中的订单信息
			button.activity.dbHelper = new TradeResultDao(button.activity.context);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("trade_id", tradeId);
			List<TradeResult> trs = button.activity.dbHelper.queryByField("trade_id", tradeId);
			for (int i = 0; i < trs.size(); i++) {
				TradeResult tr = trs.get(i);
				// 状态值改为已经取消的状态值
				tr.setState(-1);
				tr.setMember_state_str("已取消");
				button.activity.dbHelper.update(tr);
			}
			OrderDetailsActivity.markCancelled(button.activity);
			new Handler().postDelayed(new ShowResultMessageRunnable(this, r), 5000L);
		} else {
			button.activity.payButton.setEnabled(true);
			button.activity.headerIcon.setBounds(0, 0, button.activity.headerIcon.getMinimumWidth(), button.activity.headerIcon.getMinimumHeight());
			button.activity.cancelStatusText.setCompoundDrawables(button.activity.headerIcon, null, null, null);
			button.activity.cancelStatusText.setText("取消失败:" + r.getRet_msg());
			button.activity.cancelButton.setText("取消订单");
		}
		super.onSuccess(statusCode, headers, content);
	}

	@Override
	public void onFailure(Throwable t, String content) {
		button.activity.payButton.setEnabled(true);
		OrderDetailsActivity.showCancelResult(button.activity, false, button.activity.headerIcon);
		button.activity.cancelStatusText.setText("取消失败，网络异常!");
		return;
	}
}
