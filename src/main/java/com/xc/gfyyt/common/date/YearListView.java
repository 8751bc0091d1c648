/*
 * Single-column list of years, where position p shows minYear + p and the indicator circle marks
 * the selected day's year. The view registers with the controller so onChanged redraws it, and
 * onDateChanged also scrolls to the selected year. A tap vibrates, reports the year to the
 * controller and then redraws at once so the circle moves.
 */
package com.xc.gfyyt.common.date;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.xc.gfyyt.vo.PriceResult;

import java.util.List;

/**
 * 年份列表：minYear 到 maxYear，选中年份画圈，点选交给 DatePickerController
 */
public class YearListView extends ListView implements AdapterView.OnItemClickListener, OnDayChangedListener {

	private final DatePickerController controller;
	private final YearAdapter adapter = new YearAdapter();

	public YearListView(Activity activity, DatePickerController controller, List<PriceResult> priceList,
			boolean showPriceHint) {
		super(activity);
		this.controller = controller;
		setVerticalScrollBarEnabled(false);
		setAdapter(adapter);
		setOnItemClickListener(this);
		controller.addOnDayChangedListener(this);
	}

	/**
	 * 滚动到选中的年份
	 */
	public final void onDateChanged() {
		adapter.notifyDataSetChanged();
		// Example: a selected year of minYear + 3 scrolls to row 3. A year outside the range
		// leaves the scroll position alone.
		int position = controller.getSelectedDay().year - controller.getMinYear();
		if (position >= 0 && position < adapter.getCount()) {
			setSelection(position);
		}
	}

	@Override
	public void onChanged() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		controller.vibrate();
		controller.onYearSelected(controller.getMinYear() + position);
		adapter.notifyDataSetChanged();
	}

	private final class YearAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return controller.getMaxYear() - controller.getMinYear() + 1;
		}

		@Override
		public Object getItem(int position) {
			// The item is the year itself, not a date object.
			return controller.getMinYear() + position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled views are always indicator views made below, so the cast holds. Gravity and
			// padding are set only on creation because they never change.
			TextViewWithCircularIndicator yearView = (TextViewWithCircularIndicator) convertView;
			if (yearView == null) {
				yearView = new TextViewWithCircularIndicator(getContext(), null);
				yearView.setGravity(Gravity.CENTER);
				yearView.setPadding(0, 24, 0, 24);
			}
			int year = controller.getMinYear() + position;
			yearView.setText(String.valueOf(year));
			// Reset on every bind so that a recycled view doesn't keep another year's circle.
			yearView.setIndicatorShown(year == controller.getSelectedDay().year);
			yearView.invalidate();
			return yearView;
		}
	}
}
