/*
 * A horizontal row that puts its content in a container inflated from a layout, with a menu beside
 * it. The menu is revealed by scrolling this view's contents left, by up to menuWidth pixels (set
 * as 100 dp and converted in init). Moves arrive through onTouchEvent and change scrollX directly,
 * step by step from lastX. When the finger lifts, the list calls settle, which picks open or
 * closed and animates there with the Scroller. computeScroll drives that animation frame by frame.
 * closeMenu closes the menu animated, and resetScroll closes it at once.
 */
package com.xc.gfyyt.common.SwipeMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.xc.gfyyt.R;

public class SliderView extends LinearLayout
{
    /**
     * 滑块容器
     */
    private LinearLayout contentContainer;
    /**
     * 滚动控制类
     */
    private Scroller scroller;
    private Context context;

    /**
     * 设置菜单宽度
     */
    private int menuWidth = 100;

    private float lastX = 0;
    private float lastY = 0;

    public SliderView(Context context)
    {
        super(context);
        init();
    }

    public SliderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    /**
     * 初始化方法
     */
    private void init()
    {
        setOrientation(HORIZONTAL);
        context = getContext();
        scroller = new Scroller(context);

        //加载布局文件
        inflate(context, R.layout.slidermenu_layout, this);
        contentContainer = (LinearLayout) findViewById(R.id.container);

        //将dp表示的菜单宽度转换为px
        menuWidth = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, menuWidth, getResources().getDisplayMetrics()));
    }

    /**
     * 设置主界面View
     */
    public void setContentView(View contentView)
    {
        contentContainer.addView(contentView);
    }

    /**
     * 对外公开的方法，用于将侧滑view重置
     */
    public final void resetScroll()
    {
        // Stopping the Scroller first keeps computeScroll from moving the view away again after
        // the jump.
        scroller.abortAnimation();
        if (getScrollX() != 0)
        {
            scrollTo(0, 0);
        }
    }

    /**
     * 对外公开的方法，用于关闭侧滑菜单
     */
    public final void closeMenu()
    {
        if(getScrollX() != 0)
        {
            smoothScrollTo(0);
        }
    }

    /**
     * 手势抬起的处理
     * @param isSwiping 手指是否向左滑动
     */
    public final void settle(boolean isSwiping)
    {
        // As the list calls it, the flag is true when the finger ended left of where it went down.
        // With menuWidth 300 px, scrollX 10 closes; 150 opens if the drag went left and closes
        // otherwise; 290 always opens. At scrollX 0 there is nothing to settle.
        int scrollX = getScrollX();
        if(scrollX != 0)
        {
            //滑动距离过小或未向左滑动时收起，否则展开菜单
            if(scrollX < 20)
            {
                smoothScrollTo(0);
            }
            else if(scrollX < menuWidth -20 && !isSwiping)
            {
                smoothScrollTo(0);
            }
            else
            {
                smoothScrollTo(menuWidth);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                float currentX = ev.getX();
                float currentY = ev.getY();

                // lastX/lastY are set on DOWN and updated here, so the delta is measured from the
                // previous DOWN or MOVE this view received.
                float deltaX = currentX - lastX;
                float deltaY = currentY - lastY;

                lastX = currentX;
                lastY = currentY;

                //判断用户是否在水平方向进行移动
                if (Math.abs(deltaX) < (Math.abs(deltaY) * 2))
                {
                    // A move counts as horizontal only when |dx| is at least twice |dy|; for
                    // example, dx 10 with dy 6 is skipped.
                    break;
                }

                if (deltaX != 0)
                {
                    // A leftward move gives a negative dx and raises scrollX. For example, scrollX
                    // 40 with dx -15 gives 55, then the value is clamped to 0..menuWidth so the
                    // content never slides past the menu.
                    float tmpScrollX = getScrollX() - deltaX;
                    tmpScrollX = tmpScrollX < 0 ? 0:
                            tmpScrollX > menuWidth ? menuWidth : tmpScrollX;
                    scrollTo((int)tmpScrollX, 0);
                }
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void smoothScrollTo(int destX)
    {
        // 缓慢滚动到指定位置
        int scrollX = getScrollX();
        // The duration is 3 ms per pixel, so a 300 px open takes 900 ms.
        int delta = destX - scrollX;
        //时长按滑动距离计算，效果就是慢慢滑动
        scroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
        // The redraw leads to computeScroll, which steps the animation.
        invalidate();
    }

    /**
     * Runs during drawing. While the Scroller is running, it applies the current offset and posts
     * another frame, and it stops once computeScrollOffset returns false.
     */
    @Override
    public void computeScroll()
    {
        if (scroller.computeScrollOffset())
        {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }
}
