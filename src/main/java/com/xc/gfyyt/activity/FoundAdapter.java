/*
 * Feeds a list view with a fixed header view at position 0, followed by one inflated row per
 * ContentVo. Each row loads its picture through the activity's image loader and shows the item's
 * date span. Rows are built once and kept in a cache keyed by position. notifyDataSetChanged
 * empties that cache, so the next layout pass rebuilds the rows from the current list.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.vo.ContentVo;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FoundAdapter extends BaseAdapter {
	final FoundActivity activity;
	private List<ContentVo> contents;
	@SuppressLint("UseSparseArrays")
	private Map<Integer, View> viewCache = new HashMap<Integer, View>();
	private View headerView;
	SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd");

	public FoundAdapter(FoundActivity activity, View headerView,
			List<ContentVo> contents) {
		super();
		this.activity = activity;
		this.headerView = headerView;
		this.contents = contents;
	}

	@Override
	public final int getCount() {
		// One extra slot for the header, so three contents give a count of 4.
		return contents.size() + 1;
	}

	@Override
	public final Object getItem(int position) {
		return position == 0 ? headerView : contents.get(position - 1);
	}

	@Override
	public final long getItemId(int position) {
		return position + 1;
	}

	@Override
	public void notifyDataSetChanged() {
		// Cleared first so that rows for changed data are re-inflated rather than served stale
		// from the cache.
		viewCache.clear();
		super.notifyDataSetChanged();
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		View view = null;
		if (position == 0) {
			view = headerView;
		} else {
			view = viewCache.get(position);
			if (view == null) {
				view = LayoutInflater.from(activity.context).inflate(
						R.layout.layout_found_item, null);
				ImageView pic = (ImageView) view
						.findViewById(R.id.found_pic);
				TextView dateRange = (TextView) view
						.findViewById(R.id.text_date_range);
				ContentVo content = contents.get(position - 1);
				// The picture URL is the prefix from pickImageVariant followed by the name
				// resizeImageUrl returns for a 480 by 270 size.
				String imageName = AppUtils.resizeImageUrl(
						content.getPic_rsurl(), 480.0F, 270.0F);
				String imageUrl = String.valueOf(
						AppUtils.pickImageVariant(content.getPic_rsurl()))
						+ imageName;
				activity.imageLoader.displayImage(imageUrl, pic,
						activity.options);
				// Position equals contents.size() only for the last row: with three contents the
				// rows are 1 to 3, so row 3 hides its divider line2.
				if (position == contents.size()) {
					view.findViewById(R.id.line2).setVisibility(View.GONE);
				}
				// The range is written only when both times are set, as month.day for each end
				// joined by a hyphen.
				if (content.getStart_time() != null
						&& content.getEnd_time() != null) {
					dateRange.setText(dateFormat.format(content.getStart_time())
							+ "-"
							+ dateFormat.format(content.getEnd_time()));
				}
				viewCache.put(position, view);
			}
		}
		return view;
	}
}
