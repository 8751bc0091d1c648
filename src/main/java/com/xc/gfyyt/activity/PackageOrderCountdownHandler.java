/*
 * Applies countdown ticks to the send-code button on the thread whose looper was current when the
 * handler was created, since the counting runs on another thread.
 */
package com.xc.gfyyt.activity;

import android.os.Handler;
import android.os.Message;

import com.xc.gfyyt.R;

final class PackageOrderCountdownHandler extends Handler {

    PackageOrderCountdownHandler(ProductPackageOrderActivity ppoActivity) {
        super();
        this.activity = ppoActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        default:
            return;
        // Message 0 carries a tick label in obj and keeps the button unclickable while counting.
        case 0:
            if (activity.submitLogin.isClickable()) {
                activity.submitLogin.setClickable(false);
            }
            activity.submitLogin.setText((String) message.obj);
            return;
        // Message 1 ends the countdown. The button becomes clickable again and shows the send_code
        // text, and codeSending is cleared so a new code can be requested.
        case 1:
            if (!activity.submitLogin.isClickable()) {
                activity.submitLogin.setClickable(true);
            }
            activity.submitLogin.setText(activity.res.getString(R.string.send_code));
            activity.codeSending = false;
            return;
        }
    }

    final ProductPackageOrderActivity activity;
}
