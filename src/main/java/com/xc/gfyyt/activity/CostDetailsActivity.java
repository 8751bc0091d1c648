/*
 * Fills the cost breakdown from the serialized "order" extra and the "payPrice" string extra. A
 * null order field shows as empty text, and the count gets the 份 suffix.
 */
package com.xc.gfyyt.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.vo.OrderResultVo;

/**
 * 费用明细：线路订单的产品、订单号、出游日期、份数和支付金额
 */
public class CostDetailsActivity extends DetailActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cost_details);
		setTitle("费用明细");
		// The intent must carry "order", because the following lines use it without a null check.
		OrderResultVo order = (OrderResultVo) getIntent().getSerializableExtra("order");
		((TextView) findViewById(R.id.tv_trade_name)).setText(order.getOrder_name() == null ? "" : order.getOrder_name());
		((TextView) findViewById(R.id.order_no)).setText(order.getOrder_no() == null ? "" : order.getOrder_no());
		((TextView) findViewById(R.id.tv_tour_date)).setText(order.getTour_date() == null ? "" : order.getTour_date());
		((TextView) findViewById(R.id.order_count)).setText(order.getOrder_count() == null ? "" : order.getOrder_count() + "份");
		((TextView) findViewById(R.id.total_price)).setText(getIntent().getStringExtra("payPrice"));
	}
}
