/*
 * Advances ProductTourDetailActivty's seckill timer when it reports a state change. IS_DOING
 * disables the book button and sets the timer to END. NOT_BEGIN reloads the timer from its total,
 * sets IS_DOING and enables the button only for VIP members. Both paths start the timer if it is
 * not running, and other states do nothing.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.common.SnappStateListener;
import com.xc.gfyyt.common.TimeTextView1;

final class TimerStateListener implements SnappStateListener {

    TimerStateListener(ProductTourDetailActivty activity) {
        this.activity = activity;
    }

    final ProductTourDetailActivty activity;

    @Override
    public final void onStateChanged(TimeTextView1.SnappState
                                             state) {
        if (state == TimeTextView1.SnappState.IS_DOING) {
            if (this.activity.bookButton != null) {
                this.activity.bookButton.setEnabled(false);
            }
            this.activity.seckillTimer.setCurrentState(TimeTextView1.SnappState.END);
            if (!this.activity.seckillTimer.isRunning()) {
                // run() is called directly, so it executes on the thread that delivered the state
                // change.
                this.activity.seckillTimer.run();
            }
        } else if (state == TimeTextView1.SnappState.NOT_BEGIN) {
            this.activity.seckillTimer.refreshFromTotal();
            this.activity.seckillTimer.setCurrentState(TimeTextView1.SnappState.IS_DOING);
            if ((ApplicationWeekend.isVip()) && (this.activity.bookButton != null)) {
                this.activity.bookButton.setEnabled(true);
            }
            if (!this.activity.seckillTimer.isRunning())
                this.activity.seckillTimer.run();
        }
    }
}
