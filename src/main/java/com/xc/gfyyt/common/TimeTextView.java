/*
 * A countdown widget that shows an optional message followed by hours, minutes and seconds in
 * styled boxes, all inside one horizontal container. setTimes or setTimeOnUi load the start values
 * from an hours, minutes, seconds array. Each call to run subtracts one second, redraws the three
 * boxes and reposts itself one second later through postDelayed until the count reaches zero. In
 * the END state run only redraws the stored array and does not repost.
 */
package com.xc.gfyyt.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.R;

public class TimeTextView extends LinearLayout implements Runnable {
	private boolean running = false;

	private TextView messageView;
	private LinearLayout container;
	private TextView hoursView;
	private TextView minutesView;
	private TextView secondsView;

	private TextView firstColonView;
	private TextView secondColonView;
	private TextView trailingView;
	private long hours;
	private long minutes;
	private long seconds;
	private Context context;

	// 启动之前（NOT_BEGIN），进行中（IS_DOING），结束（END）
	private SnappState currentState;

	/**
	 * Holds hours, minutes and seconds at indexes 0, 1 and 2; run counts down the separate hours,
	 * minutes and seconds fields, so this array keeps the values last set.
	 */
	private long[] times;// 计划显示的时间点
	private String message;

	private float textSize = 15;
	private int textColor = 0xFF666666;

	private ActionMarker listener; // 计时时间达到时的监听

	public ActionMarker getListener() {
		return listener;
	}

	public void setListener(ActionMarker listener) {
		this.listener = listener;
	}

	public TimeTextView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	/**
	 * @param attrs
	 *            布局文件配置的属性
	 */
	public TimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.MTimeTextView);
		// The constructors that take attrs read the styled attributes. Size, color and message must be read
		// before initViews, which applies them.
		this.textSize = array.getDimension(0, 15);// 配置属性如果找不到则采用defaultValue
		this.textColor = array.getColor(1, 0xFF666666);
		this.message = array.getString(3);
		initViews();
		// The TypedArray is recycled once its three values have been copied into fields.
		array.recycle();
	}

	public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.MTimeTextView, defStyle, 0);
		this.textSize = array.getDimension(0, 15);
		this.textColor = array.getColor(1, 0xFF666666);
		this.message = array.getString(3);
		initViews();
		array.recycle();
	}

	public SnappState getCurrentState() {
		return currentState;
	}

	public void setCurrentState(SnappState currentState) {
		this.currentState = currentState;
	}

	private void initViews() {
		this.setOrientation(HORIZONTAL);
		container = new LinearLayout(context);
		messageView = new TextView(context);
		hoursView = new TextView(context);
		minutesView = new TextView(context);
		secondsView = new TextView(context);
		firstColonView = new TextView(context);
		secondColonView = new TextView(context);
		trailingView = new TextView(context);

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		messageView.setLayoutParams(params);
		container.setLayoutParams(params);
		hoursView.setLayoutParams(params);
		minutesView.setLayoutParams(params);
		secondsView.setLayoutParams(params);
		firstColonView.setLayoutParams(params);
		secondColonView.setLayoutParams(params);
		trailingView.setLayoutParams(params);

		hoursView.setBackgroundResource(R.drawable.count_bg);
		minutesView.setBackgroundResource(R.drawable.count_bg);
		secondsView.setBackgroundResource(R.drawable.count_bg);
		
		// setMessage must come after messageView is created above; a null or empty message, the
		// default when no attribute supplies one, hides the message view.
		setMessage(message);
		
		firstColonView.setText(":");
		firstColonView.setPadding(5, 0, 5, 0);
		secondColonView.setText(":");
		secondColonView.setPadding(5, 0, 5, 0);
		trailingView.setText("");
		trailingView.setPadding(5, 0, 0, 0);
		messageView.setPadding(0, 0, 5, 0);

		messageView.setTextColor(textColor);
		firstColonView.setTextColor(textColor);
		secondColonView.setTextColor(textColor);
		trailingView.setTextColor(textColor);

		messageView.setTextSize(textSize);
		firstColonView.setTextSize(textSize);
		secondColonView.setTextSize(textSize);
		trailingView.setTextSize(textSize);

		hoursView.setTextSize(textSize);
		minutesView.setTextSize(textSize);
		secondsView.setTextSize(textSize);

		hoursView.getPaint().setFakeBoldText(true);
		minutesView.getPaint().setFakeBoldText(true);
		secondsView.getPaint().setFakeBoldText(true);

		hoursView.setTextColor(Color.WHITE);
		minutesView.setTextColor(Color.WHITE);
		secondsView.setTextColor(Color.WHITE);

		container.setOrientation(HORIZONTAL);
		container.addView(messageView, 0);
		container.addView(hoursView, 1);
		container.addView(firstColonView, 2);
		container.addView(minutesView, 3);
		container.addView(secondColonView, 4);
		container.addView(secondsView, 5);
		container.addView(trailingView, 6);
		// Children sit in fixed slots 0 to 6: message, hours, colon, minutes, colon, seconds,
		// trailing text.
		this.addView(container, 0);
	}

	public long[] getTimes() {
		return times;
	}

	/**
	 * Stores the values without touching the text views; the array needs at least three elements
	 * or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public void setTimes(long[] times) {
		this.times = times;
		this.hours = times[0];
		this.minutes = times[1];
		this.seconds = times[2];
	}

	public void setMessage(String message) {
		this.message = message;
		if (this.message == null || "".equals(this.message)) {
			this.messageView.setVisibility(View.GONE);
		} else {			
			this.messageView.setText(message);
			this.messageView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same as setTimes, but also writes the three two-digit values to the boxes right away.
	 */
	public void setTimeOnUi(long[] times) {
		this.times = times;
		this.hours = times[0];
		this.minutes = times[1];
		this.seconds = times[2];
		this.hoursView.setText(formatTime(hours));
		this.minutesView.setText(formatTime(minutes));
		this.secondsView.setText(formatTime(seconds));
	}

	public void setRun(boolean run) {
		this.running = run;
	}

	@Override
	public void run() {
		// Resets the fields from the stored array and returns without scheduling another tick, so
		// the count stops.
		if (this.currentState == SnappState.END) {
			setTimeOnUi(times);
		} else {
			// A countdown already at zero stops here without redrawing or reposting.
			if (hours == 0 && minutes == 0 && seconds == 0) {
				running = false;
				return;
			}
			running = true;
			seconds--;
			// Borrowing from the next unit: 1:00:00 gives seconds -1, so minutes drop to -1 and
			// seconds become 59, then minutes wrap to 59 and hours drop to 0, showing 00:59:59.
			if (seconds < 0) {
				minutes--;
				seconds = 59;

				if (minutes < 0) {
					minutes = 59;
					if (hours > 0) {
						hours--;
					}
				}
			}
			hoursView.setText(formatTime(hours));
			minutesView.setText(formatTime(minutes));
			secondsView.setText(formatTime(seconds));

			// 倒计时结束
			if (hours == 0 && minutes == 0 && seconds == 0) {
				this.running = false;
				if (this.listener != null) {
					ActionMarker currentListener = this.listener;
					SnappState state = this.currentState;
				}
			} else {
				// Only a nonzero remainder schedules the next tick, one second later on this
				// view's handler; reaching zero ends the chain.
				postDelayed(this, 1000);
			}
		}
	}

	/**
	 * 时间格式化显示
	 */
	private static String formatTime(long time) {
		// Pads single digits to two characters: 5 gives "05", while 12 stays "12".
		return time < 10 ? "0" + time : String.valueOf(time);
	}
}
