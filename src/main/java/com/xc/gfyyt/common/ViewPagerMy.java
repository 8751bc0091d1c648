/*
 * Acts as a HorizontalScrollView whose horizontal scroll bar is turned off in every constructor,
 * with measuring and touch handling passed straight to the superclass.
 */
package com.xc.gfyyt.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ViewPagerMy extends HorizontalScrollView {

	public ViewPagerMy(Context context) {
		super(context);
		setHorizontalScrollBarEnabled(false);
	}

	public ViewPagerMy(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
	}
	
	public ViewPagerMy(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setHorizontalScrollBarEnabled(false);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Each action case is empty, so every event reaches the superclass unchanged and the
		// return value is whatever the superclass returns.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		return super.onTouchEvent(ev);
	}

}
