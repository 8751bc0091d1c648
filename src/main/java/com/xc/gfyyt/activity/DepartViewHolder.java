/*
 * Keeps a departure row's name, time and icon views, and stores itself as the view's tag so that
 * DepartAdapter.getView can fetch it with getTag.
 */
package com.xc.gfyyt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xc.gfyyt.R;

final class DepartViewHolder {

	final DepartAdapter adapter;
	TextView siteText;
	TextView timeText;
	ImageView icon;
	
	public DepartViewHolder(DepartAdapter adapter, View view) {
		this.adapter = adapter;
		this.siteText = (TextView) view.findViewById(R.id.text_item_name);
		this.timeText = (TextView) view.findViewById(R.id.text_item_time);
        this.icon = (ImageView) view.findViewById(R.id.detail_date_icon);
		view.setTag(this);
	}
}
