/*
 * Shows departure places in the activity's list, one DepartResult per row, through a
 * DepartViewHolder stored as the row's tag. Each bind clears the row's check icon and records that
 * icon in iconViews. It also attaches a DepartTouchListener, which clears every recorded icon and
 * checks the touched one. Binding position 0 also writes that item's remarks, as HTML, into the
 * activity's hint text.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.vo.DepartResult;

import java.util.ArrayList;
import java.util.List;

final class DepartAdapter extends BaseAdapter {
	
	final GetOnActivity activity;
	/**
	 * Shared with DepartTouchListener so it can clear the check mark on every row.
	 */
	List<ImageView> iconViews;
	private List<DepartResult> departs;
	
	public DepartAdapter(GetOnActivity activity, List<DepartResult> departs) {
		super();
		this.activity = activity;
		this.departs = departs;
		this.iconViews = new ArrayList<ImageView>();
	}
	
	@Override
	public int getCount() {
		return this.departs.size();
	}
	
	@Override
	public Object getItem(int position) {
		return this.departs.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.context).inflate(
					R.layout.item_list_text, null);
			// The holder's constructor sets itself as the view's tag, which is what the getTag
			// call below reads back.
			new DepartViewHolder(this, convertView);
		}
		DepartViewHolder holder = (DepartViewHolder) convertView.getTag();

        final DepartResult result = this.departs.get(position);
		holder.siteText.setText(result.getGather_site());
		holder.timeText.setText(result.getGather_time());
        holder.icon.setImageDrawable(null);
        // Appended on every bind, so a recycled ImageView can appear more than once. Clearing a
        // drawable twice does no harm.
        this.iconViews.add(holder.icon);
		convertView.setOnTouchListener(new DepartTouchListener(this, result, holder));

        if (position == 0) {
            // Null remarks become an empty string before HTML parsing.
            activity.hintText.setText(Html.fromHtml(result.getRemarks() == null ? "" : result.getRemarks()));
        }

		return convertView;
	}
	
}
