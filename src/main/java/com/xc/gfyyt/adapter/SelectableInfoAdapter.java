/*
 * Binds scroller items so that the one whose display text equals selectedInfo is highlighted.
 */
package com.xc.gfyyt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.common.Scroller.DisplayItem;
import com.xc.gfyyt.common.Scroller.ScrollerAdapter;

import java.util.List;

/**
 * Scroll adapter which has a selectable item.
 */
public final class SelectableInfoAdapter extends ScrollerAdapter {
	/**
	 * Set only at construction; the shown code offers no way to change the selection afterwards.
	 */
	private String selectedInfo;
	private Context context;

	public SelectableInfoAdapter(Context context, List<DisplayItem> items, String selectedInfo) {
		super(context, items);
		this.context = context;
		this.selectedInfo = selectedInfo;
	}

	@Override
	public void bindView(View convertView, DisplayItem item) {
		View view = convertView.findViewById(R.id.itemLayout);
		TextView textView = (TextView) view.findViewById(R.id.itemText);
		ImageView imageView = (ImageView) view.findViewById(R.id.itemFlag);
		// Matching is exact string equality, so a null selectedInfo matches nothing. Both branches
		// set colour and flag visibility, so the result never depends on what the view showed
		// before.
		if (item.getDisplayInfo().equals(selectedInfo)) {
			textView.setTextColor(context.getResources().getColor(R.color.blue_2));
			imageView.setVisibility(View.VISIBLE);
		} else {
			textView.setTextColor(Color.BLACK);
			imageView.setVisibility(View.GONE);
		}
		textView.setText(item.getDisplayInfo());
	}
}
