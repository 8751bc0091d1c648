/*
 * Background countdown that feeds PackageOrderCountdownHandler one message 0 per tick and a
 * message 1 at the end.
 */
package com.xc.gfyyt.activity;

/**
 * Counts down from 120 seconds on its own thread and posts one tick per second to
 * the activity handler.
 */
final class PackageOrderCountdownRunnable implements Runnable {
    PackageOrderCountdownRunnable(ProductPackageOrderActivity activity) {
        this.activity = activity;
        secondsLeft = 120;
    }

    @Override
    public final void run() {
        do {
            // A negative count stops the loop at once; the loop itself stops at zero, so only a
            // value set from outside reaches this branch.
            if(secondsLeft < 0) {
                return;
            }
            if(secondsLeft == 0) {
                activity.handler.obtainMessage(1).sendToTarget();
                // Resetting to 120 before returning lets the same instance be started again on a
                // new thread for the next code.
                secondsLeft = 120;
                return;
            }
            activity.handler.obtainMessage(0, (new StringBuilder(String.valueOf(secondsLeft))).append("\u79d2").toString()).sendToTarget();
            secondsLeft = -1 + secondsLeft;
            try {
                Thread.sleep(1000L);
            } catch(InterruptedException e) {
                e.printStackTrace();
            }
        } while(true);
    }

    final ProductPackageOrderActivity activity;
    int secondsLeft;
}
