/*
 * Feeds a grid of filter labels, building each cell as a centered TextView and coloring it by
 * whether it is selected. In single mode only selectedIndex counts and the list is ignored; in
 * multi mode only the list counts. Callers push a new selection through setSelected or
 * updateSelection, which both store the values and then redraw the visible cells.
 */
package com.xc.gfyyt.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xc.gfyyt.R;

import java.util.List;

/**
 * 筛选条件网格：单选组按 selectedIndex 高亮一项，多选组按 selectedIndexes 高亮多项
 */
public class FilterListAdapter extends BaseAdapter {

	private String[] items;
	private Context context;
	private boolean single;
	private List<Integer> selectedIndexes;
	/**
	 * -1 matches no position, so in single mode nothing is highlighted until setSelected is
	 * called.
	 */
	private int selectedIndex = -1;

	public FilterListAdapter(String[] items, Context context, boolean single) {
		this.items = items;
		this.context = context;
		this.single = single;
	}

	/**
	 * 设置选中项并刷新
	 */
	public void setSelected(List<Integer> selectedIndexes, int selectedIndex) {
		this.selectedIndexes = selectedIndexes;
		this.selectedIndex = selectedIndex;
		notifyDataSetChanged();
	}

	public void updateSelection(List<Integer> selectedIndexes, int selectedIndex) {
		setSelected(selectedIndexes, selectedIndex);
	}

	@Override
	public int getCount() {
		// A null array gives an empty grid.
		return items == null ? 0 : items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = (TextView) convertView;
		// Gravity and padding are set only when a cell is created, and recycled cells keep them.
		// Text and colors are set on every call, so a reused cell never keeps another item's
		// selection look.
		if (textView == null) {
			textView = new TextView(context);
			textView.setGravity(Gravity.CENTER);
			// 8 dp in pixels, e.g. 16 px on each side at density 2.0.
			int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
			textView.setPadding(padding, padding, padding, padding);
		}
		textView.setText(items[position]);
		// A null list in multi mode leaves every cell unselected.
		boolean selected = single ? position == selectedIndex
				: selectedIndexes != null && selectedIndexes.contains(position);
		textView.setBackgroundResource(selected ? R.color.light_green : R.color.white);
		textView.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.darkgray));
		return textView;
	}
}
