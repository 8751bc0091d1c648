/*
 * Embeds a date picker seeded with today and the price list from the "date" extra, and returns the
 * chosen day as a year-MM-dd string under "date" with RESULT_OK. The picker is created,
 * initialized, configured, and then its view is placed in the layout container; the activity
 * itself is the OnDateSetListener, so a tap on a day ends the screen. The back key finishes
 * without setting a result.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.xc.gfyyt.R;
import com.xc.gfyyt.common.date.DatePickerDialog;
import com.xc.gfyyt.common.date.OnDateSetListener;
import com.xc.gfyyt.vo.PriceResult;

import java.util.Calendar;
import java.util.List;

public class SelectDateActivity extends BaseActivity implements OnDateSetListener {

	private DatePickerDialog datePicker;
	/**
	 * Captured when the activity object is built, so "today" is the day the screen was opened.
	 */
	final Calendar calendar = Calendar.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_date);
		setTitle("选择日期");
		List<PriceResult> dateList = (List<PriceResult>) getIntent().getSerializableExtra("date");
		boolean is_vip = getIntent().getBooleanExtra("is_vip", false);
		datePicker = new DatePickerDialog(this);
		// Month is passed as Calendar's zero-based value.
		this.datePicker.initialize(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), dateList, is_vip);
		this.datePicker.setVibrate(false);
		this.datePicker.setYearRange();
		this.datePicker.setCloseOnSingleTapDay(true);

		LinearLayout dataPickerContainer = (LinearLayout) findViewById(R.id.home_date_picker_container);
		dataPickerContainer.addView(this.datePicker.createView());
	}

	@Override
	public final void onDateSet(int year, int month, int day) {

		// The listener's month is treated as zero-based, so one is added: month 2, day 5 become
		// "03" and "05", giving year-03-05.
		String m = twoDigits(month + 1);
		String d = twoDigits(day);
		String selectDate = year + "-" + m + "-" + d;
		Intent intent = new Intent();
		intent.putExtra("date", selectDate);
		this.setResult(RESULT_OK, intent);

		finish();
	}

	/**
	 * Pads 0 to 9 with a leading zero; 10 and above pass through, and a negative such as -1 would
	 * become "0-1".
	 */
	private static String twoDigits(int n) {

		return (n <= 9) ? ("0" + n) : String.valueOf(n);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only key-down events are handled here; everything else goes to the default handling.
		if (event.getAction() != KeyEvent.ACTION_DOWN)
			return super.onKeyDown(keyCode, event);

		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Finishes without setResult, so the caller receives RESULT_CANCELED and no date.
				finish();
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
