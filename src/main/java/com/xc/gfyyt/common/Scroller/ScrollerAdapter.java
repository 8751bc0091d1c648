/*
 * Builds the sections once, in the constructor, from the first letter of each item's index text.
 * Items must already be ordered by that letter for each section to be one run. getView shows a
 * header only on the first item of its section and leaves the row content to bindView. The
 * SectionIndexer methods map between section numbers and positions for the fast-scroll index.
 */
package com.xc.gfyyt.common.Scroller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.xc.gfyyt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 按索引字母分段的列表适配器：每段第一项上方显示段名（索引为"*"的是热门城市），
 * 搜索模式下不分段。条目内容由子类在 bindView 中填充。
 */
public abstract class ScrollerAdapter extends BaseAdapter implements SectionIndexer {

	private final Context context;
	private final List<DisplayItem> items;
	private boolean searchMode = false;
	/**
	 * Section names in the order first seen, in step with sectionPositions.
	 */
	private final List<String> sections = new ArrayList<String>();
	// 每段第一项的位置
	private final List<Integer> sectionPositions = new ArrayList<Integer>();

	public ScrollerAdapter(Context context, List<DisplayItem> items) {
		this.context = context;
		this.items = items;
		for (int i = 0; i < items.size(); i++) {
			String section = sectionOf(items.get(i));
			// Only the first item of a section adds an entry. For example, index texts B, B, C
			// give sections [B, C] and positions [0, 2].
			if (!sections.contains(section)) {
				sections.add(section);
				sectionPositions.add(i);
			}
		}
	}

	private static String sectionOf(DisplayItem item) {
		String index = item.getItemForIndex();
		if (index == null || index.length() == 0) {
			return "#";
		}
		// Uppercased, so "b" and "B" share a section.
		return index.substring(0, 1).toUpperCase();
	}

	public abstract void bindView(View convertView, DisplayItem item);

	public void setSearchMode(boolean searchMode) {
		this.searchMode = searchMode;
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
		}
		DisplayItem item = items.get(position);
		TextView sectionText = (TextView) convertView.findViewById(R.id.sectionTextView);
		String section = sectionOf(item);
		// The header shows only on the stored first position of the item's section. In search mode
		// every header is hidden.
		if (!searchMode && sectionPositions.get(sections.indexOf(section)) == position) {
			sectionText.setText("*".equals(section) ? "热门城市" : section);
			sectionText.setVisibility(View.VISIBLE);
		} else {
			sectionText.setVisibility(View.GONE);
		}
		bindView(convertView, item);
		return convertView;
	}

	@Override
	public Object[] getSections() {
		return sections.toArray();
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		if (sections.isEmpty()) {
			return 0;
		}
		// Out-of-range numbers are clamped. -1 maps to the first section's position, and a number
		// past the end maps to the last section's position.
		return sectionPositions.get(Math.max(0, Math.min(sectionIndex, sections.size() - 1)));
	}

	@Override
	public int getSectionForPosition(int position) {
		// Positions outside the list map to section 0.
		if (position < 0 || position >= items.size()) {
			return 0;
		}
		return sections.indexOf(sectionOf(items.get(position)));
	}
}
