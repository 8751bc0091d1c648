/*
 * Lets each list row slide sideways to reveal a menu. The list watches its own touch stream, and
 * once a drag that began on a row turns mainly horizontal, it hands the move events to that row's
 * SliderView and asks it to settle when the finger lifts. Pressing a different row first closes
 * the row that was last swiped. The list also measures itself tall enough to lay out every row.
 */
package com.xc.gfyyt.common.SwipeMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class SilderListView extends ListView
{

    public SilderListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public SilderListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SilderListView(Context context)
    {
        super(context);
    }

    float downX = 0;
    float downY = 0;

    /**
     * 手指按下的item的位置
     */
    private int pressedPosition = INVALID_POSITION;

    /**
     * 当前侧滑控件
     */
    private SliderView currentSlider;

    /**
     * 用于判断是否为侧滑
     */
    boolean isSwiping = false;
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                isSwiping = false;
                downX = ev.getX();
                downY = ev.getY();
                // Gives INVALID_POSITION when the press lands outside any row, which later stops
                // any swipe from starting.
                int position = pointToPosition((int) downX, (int) downY);
                if(pressedPosition != position)
                {
                    pressedPosition = position;
                    if(currentSlider != null)
                    {
                        currentSlider.closeMenu();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                float moveX = ev.getX();
                float moveY = ev.getY();
                // The thresholds are pixels from the down point, not from the previous move. For
                // example, a down at (100,50) and a move to (70,60) give dy 10 < 30 and dx 30 >
                // 20, so the drag becomes a swipe.
                if(pressedPosition != INVALID_POSITION && Math.abs(downY - moveY) < 30 && Math.abs(downX - moveX) > 20)
                {
                    int firstVisiblePos = getFirstVisiblePosition();
                    // Every row must be a SliderView or this cast throws; the index is taken
                    // relative to the first visible child, not the adapter.
                    currentSlider = (SliderView) getChildAt(pressedPosition - firstVisiblePos);
                    //手势传递给侧滑控件处理
                    currentSlider.onTouchEvent(ev);
                    isSwiping = true;
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            {
                if(isSwiping)
                {
                    isSwiping = false;
                    if(currentSlider != null)
                    {
                        //根据手指滑动方向决定展开或收起菜单
                        currentSlider.settle((downX-ev.getX())>0);
                        return true;
                    }
                }
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * An AT_MOST spec with a very large size makes the list measure all rows. The size is shifted
     * right by two because the top two bits of a MeasureSpec hold the mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        //实现高度的自适应，使列表完整展开
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
