/*
 * Advances the seckill timer on the hotel detail screen as its state changes. IS_DOING disables
 * the room button and moves the timer to END. NOT_BEGIN refreshes the timer from its total, moves
 * it to IS_DOING and enables the button only for a VIP with quotaCount above zero. Both branches
 * start the timer if it is not already running.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.common.TimeTextView1.SnappState;

final class HotelSnappStateListener implements com.xc.gfyyt.common.SnappStateListener {
    final ProductHotelDetailActivty activity;

    HotelSnappStateListener(ProductHotelDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(SnappState snappstate) {
        if (snappstate == SnappState.IS_DOING) {
            // roomButton may not exist yet, so it is null-checked before use.
            if (activity.roomButton != null) {
                activity.roomButton.setEnabled(false);
            }
            activity.seckillTimer.setCurrentState(SnappState.END);
            // The guard keeps run from being called again on a timer that is already going.
            if (!activity.seckillTimer.isRunning()) {
                activity.seckillTimer.run();
            }
        }
        if (snappstate == SnappState.NOT_BEGIN) {
            activity.seckillTimer.refreshFromTotal();
            activity.seckillTimer.setCurrentState(SnappState.IS_DOING);
            // All three conditions must hold; e.g. a VIP with quotaCount 0 leaves the button as it
            // was.
            if (ApplicationWeekend.isVip() && activity.roomButton != null && activity.quotaCount > 0) {
                activity.roomButton.setEnabled(true);
            }
            if (!activity.seckillTimer.isRunning()) {
                activity.seckillTimer.run();
            }
        }
    }
}
