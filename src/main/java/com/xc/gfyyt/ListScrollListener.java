/*
 * Drives the header and bottom bar from the list's scroll position. At the first item the header
 * is fully opaque; while the second item is first visible, the header fades as the first child
 * scrolls up, and past three header heights it switches to a solid white style with a pinned bar.
 * Later items change nothing. lastState remembers the current style so the style calls run only
 * when it changes.
 */
package com.xc.gfyyt;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.xc.gfyyt.common.MListView;

/**
 * 商品列表滚动监听，控制顶部栏透明渐变与底部栏显示
 */
final class ListScrollListener implements AbsListView.OnScrollListener {
    final MainActivity activity;
    /**
     * Starts at 0, so the first pass through either branch applies its style.
     */
    private int lastState;
    private LinearLayout bottomBar;
    private LinearLayout topBar;
    private View stickyBar;
    public ListScrollListener(MainActivity activity, LinearLayout bottomBar, LinearLayout topBar) {
        this.activity = activity;
        this.bottomBar = bottomBar;
        this.topBar = topBar;
        stickyBar = activity.layoutTop.findViewById(R.id.pinned);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == 0) {
            activity.layoutTop.setAlpha(1.0F);
        } else if (firstVisibleItem == 1) {
            View scroll = activity.listView.getRefreshableView().getChildAt(0);
            // getTop() is negative once the child scrolls above the list top, so negating it gives
            // the scrolled distance.
            float scrollY = -scroll.getTop();
            float height = activity.layoutTop.getHeight();
            // Fade distance is three header heights: with a 100px header, 150px of scroll gives
            // alpha 1 - 150/300 = 0.5.
            float topDst = 3.0F * height;
            if (scrollY > topDst) {
                if (lastState != 2) {
                    lastState = 2;
                    activity.layoutTop.setBackgroundResource(R.color.white);
                    activity.setTitleColor(R.color.text_title);
                    activity.setLeftButtonColor(R.color.text_title);
                    activity.setLeftButtonForR(R.drawable.search_icon);
                    activity.setRight1Button(R.drawable.message_icon_big);
                    activity.setRight2Button(R.drawable.cart_fill);
                    activity.layoutTop.setAlpha(1.0F);
                    if (stickyBar.getVisibility() == View.GONE) {
                        stickyBar.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (lastState != 1) {
                    lastState = 1;
                    activity.applyTheme();
                }
                float alpha = (float) (1.0D - scrollY / topDst);
                activity.layoutTop.setAlpha(alpha);
                if (stickyBar.getVisibility() == View.VISIBLE) {
                    stickyBar.setVisibility(View.GONE);
                }
            }
            float scrollHeight = scroll.getHeight();
            // The bottom bar shows once the scrolled distance plus the top bar and header heights
            // reaches the child's height, that is near the child's bottom edge.
            if (scrollY + topBar.getHeight() + height >= scrollHeight) {
                bottomBar.setVisibility(View.VISIBLE);
            } else {
                bottomBar.setVisibility(View.GONE);
            }
        }
    }
}
