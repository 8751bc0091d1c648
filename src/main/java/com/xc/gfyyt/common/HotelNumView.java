/*
 * A centered TextView for a count. Each constructor registers a layout listener that gets this
 * view, and setTextNum turns the number into text, e.g. 3 shows "3".
 */
package com.xc.gfyyt.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 显示房间数的正方形文本
 */
public class HotelNumView extends TextView {

	public HotelNumView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		getViewTreeObserver().addOnGlobalLayoutListener(new SquareLayoutListener(this));
	}

	public HotelNumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		getViewTreeObserver().addOnGlobalLayoutListener(new SquareLayoutListener(this));
	}

	public void setTextNum(int num) {
		setText(String.valueOf(num));
	}
}
