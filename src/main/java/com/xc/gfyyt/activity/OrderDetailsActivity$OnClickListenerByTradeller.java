package com.xc.gfyyt.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.R;

/**
 * 点击事件处理 折叠被屏蔽的出行人
 */
class OrderDetailsActivity$OnClickListenerByTradeller implements android.view.View.OnClickListener {
	final OrderDetailsActivity activity;
	private LinearLayout container;
	private TextView titleText;

	public OrderDetailsActivity$OnClickListenerByTradeller(OrderDetailsActivity activity, LinearLayout container, TextView titleText) {
		super();
		this.activity = activity;
		this.container = container;
		this.titleText = titleText;
	}

	@Override
	public void onClick(View v) {
		// Acts only on the traveller title id. The arrow drawable follows the block's new
		// visibility: expanded shows up, collapsed shows down.
		switch (v.getId()) {
		// 折叠被屏蔽的出行人
			case R.id.tag_text16:
				if (container.getVisibility() == View.VISIBLE) {
					container.setVisibility(View.GONE);
					titleText.setCompoundDrawables(null, null, activity.collapsedIcon, null);
				} else {
					container.setVisibility(View.VISIBLE);
					titleText.setCompoundDrawables(null, null, activity.expandedIcon, null);
				}
				break;
		}
	}
}
