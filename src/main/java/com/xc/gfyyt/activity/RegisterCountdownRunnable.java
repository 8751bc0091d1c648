/*
 * Counts down with one-second sleeps that block its thread. Each second it sends message 0 with
 * the current number followed by "秒", from 120 down to 1. It then sends message 1 and resets
 * seconds to 120, so the same runnable can run again.
 */
package com.xc.gfyyt.activity;

import android.os.Message;

final class RegisterCountdownRunnable implements Runnable {


    RegisterCountdownRunnable(RegisterActivity registerActivity) {
        this.activity = registerActivity;
        this.seconds = 120;
    }

    final RegisterActivity activity;

    int seconds;

    @Override
    public final void run() {
        while (true) {
            // A negative count ends the loop at once without sending anything.
            if (this.seconds < 0) {
                return;
            }
            if (this.seconds == 0) {
                this.activity.uiHandler.obtainMessage(1).sendToTarget();
                this.seconds = 120;
                return;
            }
            Message message = this.activity.uiHandler
                    .obtainMessage(0, new StringBuilder(String.valueOf(this.seconds)).append(
                            "秒").toString());
            message.sendToTarget();
            --this.seconds;
            try {
                // An interrupt is only printed and the loop goes on, so interrupting the thread
                // does not stop the countdown.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
