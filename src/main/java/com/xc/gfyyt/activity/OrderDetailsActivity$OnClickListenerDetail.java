package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;

import com.xc.gfyyt.R;
import com.xc.gfyyt.vo.OrderResultVo;

/**
 * 点击事件处理
 */
class OrderDetailsActivity$OnClickListenerDetail implements android.view.View.OnClickListener {
	final OrderDetailsActivity activity;
	OrderResultVo order;

	public OrderDetailsActivity$OnClickListenerDetail(OrderDetailsActivity activity, OrderResultVo order) {
		super();
		this.activity = activity;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 查费用构成明细
			case R.id.tag_text12:
				Intent intent = new Intent();
				intent.setClass(activity.context, CostDetailsActivity.class);
				intent.putExtra("order", order);
				intent.putExtra("payPrice", activity.payPrice.toString());
				activity.startActivity(intent);
				break;
		}
	}
}
