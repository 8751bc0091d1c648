/*
 * Reacts to countdown state reports on the ticket detail screen by moving the countdown view to
 * its next phase and setting the package button. On an IS_DOING report it disables the button and
 * sets the view to END. On a NOT_BEGIN report it refreshes the view from its total, sets IS_DOING,
 * and enables the button only for a VIP with quotaCount above 0.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.common.SnappStateListener;
import com.xc.gfyyt.common.TimeTextView1;

final class TicketSnappStateListener implements SnappStateListener {

    final ProductSticketDetailActivty owner;

    TicketSnappStateListener(ProductSticketDetailActivty owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(TimeTextView1.SnappState state) {

        if (state == TimeTextView1.SnappState.IS_DOING) { // 正在抢购
            if (this.owner.packageButton != null) { // 根据抢购状态置位套餐抢购按钮
                this.owner.packageButton.setEnabled(false);
            }
            this.owner.countdownView.setCurrentState(TimeTextView1.SnappState.END);

            // Both branches call run only when the view is not already running.
            if (!this.owner.countdownView.isRunning()) {
                this.owner.countdownView.run();
            }

        } else if (state == TimeTextView1.SnappState.NOT_BEGIN) { // 未开始
            this.owner.countdownView.refreshFromTotal();
            this.owner.countdownView.setCurrentState(TimeTextView1.SnappState.IS_DOING);

            if (ApplicationWeekend.isVip()
                    && this.owner.packageButton != null
                    && this.owner.quotaCount > 0) { // 根据抢购状态置位套餐抢购按钮
                this.owner.packageButton.setEnabled(true);
            }

            if (!this.owner.countdownView.isRunning()) {
                this.owner.countdownView.run();
            }
        }

    }
}
