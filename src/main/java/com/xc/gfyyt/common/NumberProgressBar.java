/*
 * A ProgressBar in the platform horizontal style that draws a right-aligned percent label at the
 * fill edge. It passes progress and max to a PairCallback on every setProgress call, including the
 * one from reset.
 */
package com.xc.gfyyt.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 横向进度条，可在进度末端显示百分比；进度改变时通知监听
 */
public class NumberProgressBar extends ProgressBar {

	public enum ProgressTextVisibility {
		Visible, Invisible
	}

	private PairCallback listener;
	private boolean textVisible = true;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public NumberProgressBar(Context context) {
		this(context, null);
	}

	public NumberProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
		textPaint.setColor(Color.DKGRAY);
		textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
		textPaint.setTextAlign(Paint.Align.RIGHT);
	}

	public void setOnProgressBarListener(PairCallback listener) {
		this.listener = listener;
	}

	public void setProgressTextVisibility(ProgressTextVisibility visibility) {
		textVisible = visibility == ProgressTextVisibility.Visible;
		invalidate();
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		if (listener != null) {
			// Progress is read back after the superclass call, so the listener gets the value
			// ProgressBar kept.
			listener.onRangeChanged(getProgress(), getMax());
		}
	}

	/**
	 * 进度归零
	 */
	public void reset() {
		setProgress(0);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (textVisible && getMax() > 0) {
			// Integer math truncates, so 2 of 3 shows "66%".
			String text = getProgress() * 100 / getMax() + "%";
			float x = getWidth() * getProgress() / (float) getMax();
			// The text is right-aligned at x. Raising x to the text width keeps the label from
			// being cut off at the left near 0%.
			x = Math.max(x, textPaint.measureText(text));
			// The baseline is half the height minus half of descent plus ascent, which centers the
			// text vertically.
			canvas.drawText(text, x, getHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
		}
	}
}
