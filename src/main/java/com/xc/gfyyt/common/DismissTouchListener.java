/*
 * Closes a CircusPopupWindow in response to touches on its content by comparing each touch's y
 * position with the top edge of the show_pop_layout view.
 */
package com.xc.gfyyt.common;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.xc.gfyyt.R;

final class DismissTouchListener
    implements android.view.View.OnTouchListener
{

    final CircusPopupWindow owner;

    DismissTouchListener(CircusPopupWindow popupWindow)
    {
        super();
        owner = popupWindow;
    }

    @SuppressLint("ClickableViewAccessibility")
	public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // The top is read again on every touch, so it follows any relayout; it is measured from
        // that view's parent, while getY is measured from the view receiving the touch.
        int marketListHeight = owner.contentView.findViewById(R.id.show_pop_layout).getTop();
        int y = (int)motionevent.getY();
        // 抬起时触点在列表上方则关闭窗口
        if(motionevent.getAction() == MotionEvent.ACTION_UP && y < marketListHeight)
            owner.dismiss();
        // Every touch is consumed. Only ACTION_UP above that top closes the window.
        return true;
    }
}
