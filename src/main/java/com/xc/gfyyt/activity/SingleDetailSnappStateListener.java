/*
 * Advances the detail screen's sale timer when it reports a state. On IS_DOING the buy button is
 * disabled and the timer is moved to END. On NOT_BEGIN the timer is refreshed from its total and
 * moved to IS_DOING, and the buy button is enabled for VIP users only. In both cases the timer is
 * started if it is not running; other states are ignored.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.common.SnappStateListener;
import com.xc.gfyyt.common.TimeTextView1;

final class SingleDetailSnappStateListener implements SnappStateListener {
    final ProductSingleDetailActivty activity;

    SingleDetailSnappStateListener(ProductSingleDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(TimeTextView1.SnappState state) {
        if (state == TimeTextView1.SnappState.IS_DOING) {
            // The null check lets this run before buyButton has been assigned.
            if (this.activity.buyButton != null) {
                this.activity.buyButton.setEnabled(false);
            }
            this.activity.seckillTimer.setCurrentState(TimeTextView1.SnappState.END);
            if (!this.activity.seckillTimer.isRunning()) {
                this.activity.seckillTimer.run();
            }
        } else if (state == TimeTextView1.SnappState.NOT_BEGIN) {
            this.activity.seckillTimer.refreshFromTotal();
            this.activity.seckillTimer.setCurrentState(TimeTextView1.SnappState.IS_DOING);
            if (ApplicationWeekend.isVip() && this.activity.buyButton != null) {
                this.activity.buyButton.setEnabled(true);
            }
            if (!this.activity.seckillTimer.isRunning()) {
                this.activity.seckillTimer.run();
            }
        }
    }
}
