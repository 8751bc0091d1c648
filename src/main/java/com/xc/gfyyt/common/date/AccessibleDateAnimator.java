package com.xc.gfyyt.common.date;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ViewAnimator;

/**
 * Animator class to handle transitions between the month list and the year
 * list as well as to know how to announce the new content when it appears.
 */
public class AccessibleDateAnimator extends ViewAnimator {
    private long dateMillis;

    public AccessibleDateAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is the date spoken on window-state events; updateDisplay keeps it current.
     */
    public void setDateMillis(long millis) {
        dateMillis = millis;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent event) {
        // Drops any text gathered from children and announces only the weekday, date and year.
        // Returning true marks the event as fully populated.
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            // Announce the selected date text when the window state changes.
            event.getText().clear();
            final String dateString = DateUtils.formatDateTime(getContext(), dateMillis,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY);
            event.getText().add(dateString);
            return true;
        } else {
            // Otherwise populate as usual.
            return super.dispatchPopulateAccessibilityEvent(event);
        }
    }
}
