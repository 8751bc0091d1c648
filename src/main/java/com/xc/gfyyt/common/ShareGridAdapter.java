/*
 * Adapter for the share popup's platform grid: each cell is a centered TextView that shows a
 * target's title with its icon drawn above it. getItemId is just the position. A recycled cell is
 * given its new text and icon and a new ShareGridItemClickListener built from this adapter and the
 * cell's target.
 */
package com.xc.gfyyt.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 分享窗口中的平台列表：图标在上，名称在下，点击交给窗口的回调
 */
final class ShareGridAdapter extends BaseAdapter {
	final SharePopupWindow popup;
	private final Activity activity;
	private final List<ShareTarget> items;

	ShareGridAdapter(SharePopupWindow popup, Activity activity, List<ShareTarget> items) {
		this.popup = popup;
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShareTarget target = items.get(position);
		// The cast holds because getView only ever hands out TextViews, so any convertView the
		// grid passes back is one of them.
		TextView view = convertView == null ? new TextView(activity) : (TextView) convertView;
		view.setGravity(Gravity.CENTER);
		view.setText(target.title);
		view.setCompoundDrawablesWithIntrinsicBounds(null, target.icon, null, null);
		// A new listener replaces the one a recycled cell had, so a reused cell never reports the
		// target it showed before.
		view.setOnClickListener(new ShareGridItemClickListener(this, target));
		return view;
	}
}
