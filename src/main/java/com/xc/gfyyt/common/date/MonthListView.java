/*
 * Scrolling calendar with one list row per month, from the controller's minYear to maxYear, where
 * position = (year - minYear) * 12 + month. MonthAdapter reuses the row layouts built by
 * createMonthView and refills them in bindMonth. The data comes from the controller's selected day
 * and first weekday, plus a price map keyed by yyyy-MM-dd. The view registers itself with the
 * controller so onChanged redraws the rows, and a day tap goes back to the controller as vibrate
 * and then onDaySelected.
 */
package com.xc.gfyyt.common.date;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.xc.gfyyt.common.ViewUtils;
import com.xc.gfyyt.vo.PriceResult;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 月份列表：每行一个月的日历。有价格表时只有有价格的日子可选（红色），
 * showPriceHint 时日期下显示价格。点选日期交给 DatePickerController。
 */
public class MonthListView extends ListView implements AbsListView.OnScrollListener, OnDayChangedListener {

	static final int LIST_TOP_OFFSET = -1;

	final Handler handler = new Handler();
	int currentScrollState = OnScrollListener.SCROLL_STATE_IDLE;
	int previousScrollState = OnScrollListener.SCROLL_STATE_IDLE;

	private final ScrollStateRunnable scrollStateRunnable = new ScrollStateRunnable(this);
	private final DatePickerController controller;
	private final boolean showPriceHint;
	// 日期(yyyy-MM-dd) -> 价格
	private final Map<String, PriceResult> prices = new HashMap<String, PriceResult>();
	private final MonthAdapter adapter = new MonthAdapter();

	public MonthListView(Activity activity, DatePickerController controller, List<PriceResult> priceList,
			boolean showPriceHint) {
		super(activity);
		this.controller = controller;
		this.showPriceHint = showPriceHint;
		if (priceList != null) {
			for (PriceResult price : priceList) {
				// sell_date must begin with a yyyy-MM-dd date. A shorter string makes substring
				// throw, and when a date repeats the last entry wins.
				prices.put(price.getSell_date().substring(0, 10), price);
			}
		}
		setVerticalScrollBarEnabled(false);
		setOnScrollListener(this);
		setAdapter(adapter);
		controller.addOnDayChangedListener(this);
	}

	/**
	 * 滚动到选中日期所在的月份
	 */
	public final void onDateChanged() {
		adapter.notifyDataSetChanged();
		SelectedDay day = controller.getSelectedDay();
		// Example: month 2 of minYear + 1 gives 12 + 2 = 14. A year outside minYear..maxYear
		// leaves the scroll position unchanged.
		int position = (day.year - controller.getMinYear()) * 12 + day.month;
		if (position >= 0 && position < adapter.getCount()) {
			setSelection(position);
		}
	}

	/**
	 * 年份范围或每周第一天改变后重建
	 */
	public final void refresh() {
		onDateChanged();
	}

	@Override
	public void onChanged() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		scrollStateRunnable.scheduleScrollState(scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	/**
	 * Builds the same format as the price map keys. month is zero-based here, so month 0, day 5
	 * formats as ...-01-05.
	 */
	private static String dateKey(int year, int month, int day) {
		return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
	}

	private final class MonthAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Twelve rows per year with both ends included, so minYear Y through Y+1 gives 24
			// rows.
			return (controller.getMaxYear() - controller.getMinYear() + 1) * 12;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is always one built by createMonthView, so bindMonth can read its
			// children by position.
			LinearLayout monthView = (LinearLayout) convertView;
			if (monthView == null) {
				monthView = createMonthView(getContext());
			}
			// position / 12 is the year offset and position % 12 the zero-based month, so position
			// 14 is March of minYear + 1.
			bindMonth(monthView, controller.getMinYear() + position / 12, position % 12);
			return monthView;
		}
	}

	// 标题、星期行和6行×7天
	private LinearLayout createMonthView(Context context) {
		LinearLayout monthView = new LinearLayout(context);
		monthView.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(context);
		title.setGravity(Gravity.CENTER);
		title.setPadding(0, 16, 0, 16);
		monthView.addView(title);
		for (int row = 0; row < 7; row++) {
			LinearLayout week = new LinearLayout(context);
			for (int column = 0; column < 7; column++) {
				// Row 0 is the weekday header of plain TextViews. Rows 1 to 6 must be indicator
				// views because bindMonth casts them.
				TextView cell = row == 0 ? new TextView(context) : new TextViewWithCircularIndicator(context, null);
				cell.setGravity(Gravity.CENTER);
				cell.setPadding(0, 12, 0, 12);
				week.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
			}
			monthView.addView(week);
		}
		return monthView;
	}

	private void bindMonth(LinearLayout monthView, final int year, final int month) {
		((TextView) monthView.getChildAt(0)).setText(year + "年" + (month + 1) + "月");
		String[] weekdays = new DateFormatSymbols(Locale.CHINA).getShortWeekdays();
		LinearLayout header = (LinearLayout) monthView.getChildAt(1);
		for (int column = 0; column < 7; column++) {
			((TextView) header.getChildAt(column)).setText(weekdays[(controller.getFirstDayOfWeek() - 1 + column) % 7 + 1]);
		}
		Calendar calendar = Calendar.getInstance();
		// clear() drops the current date and time fields, so the weekday is read for exactly day 1
		// of this month.
		calendar.clear();
		calendar.set(year, month, 1);
		// Number of blank cells before day 1. A month starting on Wednesday (4) with Monday (2)
		// first gives offset 2, so day 1 sits in column 2.
		int offset = (calendar.get(Calendar.DAY_OF_WEEK) - controller.getFirstDayOfWeek() + 7) % 7;
		int days = ViewUtils.daysInMonth(month, year);
		SelectedDay selected = controller.getSelectedDay();
		for (int row = 0; row < 6; row++) {
			LinearLayout week = (LinearLayout) monthView.getChildAt(row + 2);
			// A row is hidden when its first cell's day is past the month end. A 28-day month with
			// offset 0 hides rows 4 and 5 (29 and 36 > 28).
			week.setVisibility(row * 7 - offset + 1 > days ? View.GONE : View.VISIBLE);
			for (int column = 0; column < 7; column++) {
				TextViewWithCircularIndicator cell = (TextViewWithCircularIndicator) week.getChildAt(column);
				final int day = row * 7 + column - offset + 1;
				// Padding cells are fully reset because rows are recycled and could otherwise keep
				// text, the circle or a listener from another month.
				if (day < 1 || day > days) {
					cell.setText("");
					cell.setIndicatorShown(false);
					cell.setOnClickListener(null);
					cell.setClickable(false);
					continue;
				}
				PriceResult price = prices.get(dateKey(year, month, day));
				// With no price list every day is selectable. Once any price exists, only priced
				// days are.
				boolean selectable = prices.isEmpty() || price != null;
				cell.setText(showPriceHint && price != null ? day + "\n¥" + price.getSale_price() : String.valueOf(day));
				// Gray appears only when prices exist and this day has none.
				cell.setTextColor(price != null ? Color.RED : selectable ? Color.BLACK : Color.LTGRAY);
				cell.setIndicatorShown(year == selected.year && month == selected.month && day == selected.day);
				cell.invalidate();
				if (selectable) {
					// The final year, month and day let the listener capture this cell's date. The
					// next bind replaces the listener.
					cell.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							controller.vibrate();
							controller.onDaySelected(year, month, day);
						}
					});
				} else {
					cell.setOnClickListener(null);
					cell.setClickable(false);
				}
			}
		}
	}
}
