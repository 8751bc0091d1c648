/*
 * Drives the order screen's two-minute verification-code countdown through the activity's handler
 * and sleeps between ticks, so running it on the UI thread would block that thread for the whole
 * countdown.
 */
package com.xc.gfyyt.activity;

// Posts one tick per second to the handler, then a final message when the countdown ends.
final class SingleOrderCountdownRunnable implements Runnable {
    final ProductSingleOrderActivty activity;
    /**
     * Starting at 120 gives ticks from 120 seconds down to 1, then message 1. The value is reset
     * to 120 so the same instance can run again.
     */
    int remaining = 120;

    SingleOrderCountdownRunnable(ProductSingleOrderActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        while (this.remaining >= 0) {
            if (this.remaining == 0) {
                this.activity.handler.obtainMessage(1).sendToTarget();
                this.remaining = 120;
                return;
            } else {
                this.activity.handler.obtainMessage(0, new StringBuilder(String.valueOf(this.remaining)).append("秒").toString()).sendToTarget();
                this.remaining--;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
