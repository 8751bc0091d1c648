/*
 * A text label that, after setIndicatorShown(true), paints a translucent filled circle over its
 * text and gives accessibility a selected-date description in place of the plain text.
 */
package com.xc.gfyyt.common.date;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.xc.gfyyt.R;

/**
 * A text view which, when its indicator is shown, draws a circle around the text, indicating
 * that the date represented by this view has been selected.
 */
public class TextViewWithCircularIndicator extends TextView {

    private final int indicatorRadius;
    private final String indicatorDescription;

    private boolean showIndicator;

	private final int indicatorColor;
	private Paint indicatorPaint=new Paint();

    public TextViewWithCircularIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        final Resources res=context.getResources();
        this.indicatorColor=res.getColor(R.color.darkgray);
        indicatorRadius = res.getDimensionPixelOffset(R.dimen.touch_target_height);
        indicatorDescription = context.getResources().getString(R.string.selected_date_description);
        indicatorPaint.setFakeBoldText(true);
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(indicatorColor);
		indicatorPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setStyle(Paint.Style.FILL);
        // Alpha 60 out of 255 keeps the circle faint, so the text beneath stays readable.
        indicatorPaint.setAlpha(60);
    }

	public final void setIndicatorShown(boolean indicatorShown) {
        showIndicator = indicatorShown;
    }

    @Override
    public CharSequence getContentDescription() {
        // With the indicator shown, the text is passed as the format argument of the selected-date
        // string; otherwise the plain text is returned.
        final CharSequence itemText = getText();
        if (showIndicator) {
            return String.format(indicatorDescription, itemText);
        } else {
            return itemText;
        }
    }

    // Adjust the circle to fit the view.
    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (showIndicator) {
            final int width = getWidth();
            final int height = getHeight();
            // The radius comes from the shorter side so the circle fits; a 120x80 view gets radius
            // 40, centred at (60,40). Drawing after super.onDraw puts the circle over the text.
            final int radius = (Math.min(width, height) / 2);
            canvas.drawCircle(width / 2, height / 2, radius, indicatorPaint);
        }
    }
}
