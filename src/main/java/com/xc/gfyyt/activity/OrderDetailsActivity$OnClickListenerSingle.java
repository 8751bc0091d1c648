package com.xc.gfyyt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.R;

/**
 * 点击事件处理
 */
class OrderDetailsActivity$OnClickListenerSingle implements android.view.View.OnClickListener {
	/**
	 * Serves two kinds of view: the ticket row header, which uses the details block and arrow
	 * image, and the bill name, which uses the bill block or hint text. Fields one kind does not
	 * use are null for it.
	 */
	final OrderDetailsActivity activity;
	private LinearLayout detailsLayout;
	private boolean toggleBillLayout = false;
	private TextView titleView;
	private LinearLayout billLayout;
	private ImageView arrowIcon;
	private TextView dateText;

	public OrderDetailsActivity$OnClickListenerSingle(OrderDetailsActivity activity, LinearLayout detailsLayout, ImageView arrowIcon, TextView titleText, LinearLayout billLayout,
			boolean isClear, TextView dateText) {
		super();
		this.activity = activity;
		this.detailsLayout = detailsLayout;
		this.arrowIcon = arrowIcon;
		this.titleView = titleText;
		this.billLayout = billLayout;
		// isClear picks the bill-name behaviour. True toggles the bill detail block; false keeps
		// it hidden and toggles the hint text instead.
		this.toggleBillLayout = isClear;
		this.dateText = dateText;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 折叠折叠出行信息
			case R.id.tag_text10:
				if (detailsLayout.getVisibility() == View.GONE) {
					detailsLayout.setVisibility(View.VISIBLE);
					arrowIcon.setImageResource(R.drawable.p_arrow_up);
				} else {
					detailsLayout.setVisibility(View.GONE);
					arrowIcon.setImageResource(R.drawable.p_arrow_down);
				}
				break;
			// This is the last case, so the missing break lets nothing fall through.
			case R.id.tag_text17:
				if (toggleBillLayout) {
					// 折叠电子券信息
					if (billLayout.getVisibility() == View.GONE) {
						billLayout.setVisibility(View.VISIBLE);
						titleView.setCompoundDrawables(null, null, activity.expandedIcon, null);
					} else {
						billLayout.setVisibility(View.GONE);
						titleView.setCompoundDrawables(null, null, activity.collapsedIcon, null);
					}
				} else {
					billLayout.setVisibility(View.GONE);
					// In this branch a visible hint pairs with the collapsed icon and a hidden one
					// with the expanded icon.
					if (dateText.getVisibility() == View.GONE) {
						dateText.setVisibility(View.VISIBLE);
						titleView.setCompoundDrawables(null, null, activity.collapsedIcon, null);
					} else {
						dateText.setVisibility(View.GONE);
						titleView.setCompoundDrawables(null, null, activity.expandedIcon, null);
					}
				}
		}
	}
}
