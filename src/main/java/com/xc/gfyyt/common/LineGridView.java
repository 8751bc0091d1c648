/*
 * Adds lines to the expanding grid. They are drawn in dispatchDraw after the children, so they sit
 * over the cells and follow each child's bounds.
 */
package com.xc.gfyyt.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带分隔线的网格（热搜词）：每格右边和下边画一条细线，最后一列不画右线
 */
public class LineGridView extends MyGridView {

	private final Paint linePaint = new Paint();

	public LineGridView(Context context) {
		super(context);
		linePaint.setColor(Color.LTGRAY);
	}

	public LineGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setColor(Color.LTGRAY);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int columns = getNumColumns();
		// The column count can be non-positive, e.g. before auto-fit is resolved. Nothing is drawn
		// then, and the modulo below never divides by zero.
		if (columns <= 0) {
			return;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// With 3 columns, children 0, 1, 3 and 4 get a right line, and 2 and 5 do not.
			if ((i + 1) % columns != 0) {
				canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), linePaint);
			}
			canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), linePaint);
		}
	}
}
