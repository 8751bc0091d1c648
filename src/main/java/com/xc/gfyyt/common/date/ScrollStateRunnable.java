package com.xc.gfyyt.common.date;

import android.view.View;
import android.widget.AbsListView.OnScrollListener;

/**
 * Handles changing scroll state for a single {@link MonthListView}.
 */
public final class ScrollStateRunnable implements Runnable {
    private int scrollState;
    final MonthListView listView;

    protected ScrollStateRunnable(final MonthListView newMonthListView) {
        listView = newMonthListView;
    }

    /**
     * Sets up the runnable with a short delay in case the scroll state
     * immediately changes again.
     *
     * @param stateChangeState The new state it will be
     *            changing to.
     */
    public final void scheduleScrollState(final int stateChangeState) {
        // Removing first means a burst of changes within 40 ms applies only the last state.
        listView.handler.removeCallbacks(this);
        scrollState = stateChangeState;
        final long delay = 40;
        listView.handler.postDelayed(this, delay);
    }

    @Override
    public final void run() {
        listView.currentScrollState = scrollState;

        // Fix the position after a scroll ends
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                && listView.previousScrollState != OnScrollListener.SCROLL_STATE_IDLE
                && listView.previousScrollState != OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            listView.previousScrollState = scrollState;
            final int i = 0;
            View child = listView.getChildAt(i);

            int dist = 0;
            // Skip children scrolled fully above the top to reach the first visible one.
            while (child != null && child.getBottom() <= 0) {
                child = listView.getChildAt(i + ++dist);
            }
            if (child == null) {
                // The view is no longer visible, just return
                return;
            }
            final int firstPosition = listView.getFirstVisiblePosition();
            final int lastPosition = listView.getLastVisiblePosition();
            // No snapping when the first or last item is visible, so the ends are not pulled away.
            final boolean scroll = firstPosition != 0
                    && lastPosition != listView.getCount() - 1;
            final int top = child.getTop();
            final int bottom = child.getBottom();
            final int midpoint = listView.getHeight() / 2;
            // If the child's top sits above LIST_TOP_OFFSET, snap within 250 ms. When more than
            // half of it is visible, scroll by top to align it. Otherwise scroll by bottom to
            // bring the next item up.
            if (scroll && top < MonthListView.LIST_TOP_OFFSET) {
                if (bottom > midpoint) {
                    listView.smoothScrollBy(top, 250);
                } else {
                    listView.smoothScrollBy(bottom, 250);
                }
            }
        } else {
            listView.previousScrollState = scrollState;
        }
    }
}
