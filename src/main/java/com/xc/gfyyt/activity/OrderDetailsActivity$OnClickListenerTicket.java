package com.xc.gfyyt.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.R;

/**
 * Toggles a ticket block by its title id. With no constructor, detailsLayout, titleText and
 * activity must be assigned before any click.
 */
class OrderDetailsActivity$OnClickListenerTicket implements android.view.View.OnClickListener {
	private LinearLayout detailsLayout;
	private TextView titleText;
	OrderDetailsActivity activity;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 折叠机票
			case R.id.tag_text13:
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
