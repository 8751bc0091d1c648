package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.vo.PlaceTradeResult;

/**
 * 按钮操作
 */
class OrderDetailsActivity$OnClickListenerButton implements android.view.View.OnClickListener {
	/**
	 * Handles the cancel and pay buttons of the trade panel.
	 */
	final OrderDetailsActivity activity;

	OrderDetailsActivity$OnClickListenerButton(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 取消
		case R.id.cancel_button:
			// Pay is disabled while a cancel is in flight. The cancel label shows progress until
			// showCancelResult changes it.
			activity.payButton.setEnabled(false);
			activity.cancelStatusText = (TextView) activity.findViewById(R.id.cancel_status_text);
			final Long trade_id = activity.tradeResult.getTrade_id();
			activity.cancelButton.setText("正在取消...");
			activity.request = new RequestParams();
			activity.request.put("trade_id", Long.toString(trade_id));
			// "1" is the operate_type this cancel sends to the trade-operate endpoint.
			activity.request.put("operate_type", "1");
			HttpClient.post(activity.context, ApiConfig.tradeStateUpdateUrl, activity.request, new CancelOrderResponseHandler(this, (Activity) activity.context, trade_id));
			break;
		// 支付
		case R.id.pay_button:
			Intent intent = new Intent();
			intent.putExtra("product_name", activity.tradeResult.getTrade_name());
			intent.putExtra("num", activity.tradeResult.getOrder_count());
			// The pay price wins over the total here too. With no pay price, the total must be
			// non-null.
			if (activity.tradeResult.getPay_price() == null) {
				intent.putExtra("total_price", activity.tradeResult.getTotal_price().toString());
			} else {
				intent.putExtra("total_price", activity.tradeResult.getPay_price().toString());
			}
			PlaceTradeResult pr = new PlaceTradeResult();
			pr.setTrade_id(activity.tradeResult.getTrade_id());
			intent.putExtra("trade", pr);
			intent.setClass(activity.context, PayForActivity.class);
			activity.startActivity(intent);
			// The detail screen closes once payment opens, so the user does not come back to it.
			activity.finish();
			break;
		}
	}
}
