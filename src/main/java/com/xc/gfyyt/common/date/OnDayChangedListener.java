package com.xc.gfyyt.common.date;

/**
 * Notified when the selected date changes.
 */
interface OnDayChangedListener {

    /**
     * Called after the selected date changes, before the header text is refreshed.
     */
    void onChanged();

}
