/*
 * Updates the verification-code button from countdown messages. Message 0 locks the button and
 * shows the remaining-time text passed as obj. Message 1 restores the button's label, unlocks it
 * and clears the activity's codeSending flag.
 */
package com.xc.gfyyt.activity;

import android.os.Handler;
import android.os.Message;

import com.xc.gfyyt.R;

final class OrderHandler extends Handler {
    final ProductSingleOrderActivty activity;

    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * creates it, and that thread is where these view updates run.
     */
    OrderHandler(ProductSingleOrderActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Countdown tick: keep the button locked and show the remaining seconds
                if (this.activity.verifyCodeButton.isClickable()) {
                    this.activity.verifyCodeButton.setClickable(false);
                }
                this.activity.verifyCodeButton.setText((String) msg.obj);
                return;
            case 1:
                // Countdown finished: unlock the button again
                if (!this.activity.verifyCodeButton.isClickable()) {
                    this.activity.verifyCodeButton.setClickable(true);
                }
                this.activity.verifyCodeButton.setText(this.activity.res.getString(R.string.get_verify_code));
                this.activity.codeSending = false;
                return;
            default:
                return;
        }
    }
}
