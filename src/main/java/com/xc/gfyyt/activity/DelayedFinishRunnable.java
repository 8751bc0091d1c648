/*
 * Sleeps two seconds on whatever thread runs it, then sends message 2 to RegisterActivity's
 * uiHandler; RegisterCountdownHandler treats message 2 as finishing the activity.
 */
package com.xc.gfyyt.activity;

final class DelayedFinishRunnable implements Runnable {


    DelayedFinishRunnable(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    final RegisterActivity activity;

    @Override
    public final void run() {
        try {
            Thread.sleep(2000L);
            this.activity.uiHandler.obtainMessage(2).sendToTarget();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
