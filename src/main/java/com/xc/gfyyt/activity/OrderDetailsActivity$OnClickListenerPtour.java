package com.xc.gfyyt.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.R;

/**
 * Toggles a route row's detail block. The arrow is the right-hand drawable on the title text and
 * is swapped to match the new state.
 */
class OrderDetailsActivity$OnClickListenerPtour implements android.view.View.OnClickListener {
	final OrderDetailsActivity activity;
	private LinearLayout detailsLayout;
	private TextView titleText;

	public OrderDetailsActivity$OnClickListenerPtour(OrderDetailsActivity activity, LinearLayout detailsLayout, TextView titleText) {
		super();
		this.activity = activity;
		this.detailsLayout = detailsLayout;
		this.titleText = titleText;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 折叠折叠出行信息
			case R.id.tag_text9:
				if (detailsLayout.getVisibility() == View.VISIBLE) {
					detailsLayout.setVisibility(View.GONE);
					titleText.setCompoundDrawables(null, null, activity.collapsedIcon, null);
				} else {
					detailsLayout.setVisibility(View.VISIBLE);
					titleText.setCompoundDrawables(null, null, activity.expandedIcon, null);
				}
				break;
		}
	}
}
