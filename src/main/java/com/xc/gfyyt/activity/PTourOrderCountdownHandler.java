/*
 * Drives the verify-code button on the tour order screen from Handler messages. A message with
 * what 0 makes the button unclickable and shows the countdown text carried in obj. A message with
 * what 1 makes it clickable again. Any other value of what is ignored.
 */
package com.xc.gfyyt.activity;

import android.os.Handler;
import android.os.Message;

import com.xc.gfyyt.R;

final class PTourOrderCountdownHandler extends Handler {
    final ProductPTourOrderActivity activity;


    PTourOrderCountdownHandler(ProductPTourOrderActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;

            case 0:
                // The isClickable check only skips a redundant setClickable call.
                if (activity.verifyCodeButton.isClickable()) {
                    activity.verifyCodeButton.setClickable(false);
                }
                // obj must be a String here, or the cast throws ClassCastException.
                activity.verifyCodeButton.setText((String) message.obj);
                break;

            case 1:
                if (!activity.verifyCodeButton.isClickable()) {
                    activity.verifyCodeButton.setClickable(true);
                }
                // Restores the default label and clears countingDown, so a new code can be requested.
                activity.verifyCodeButton.setText(activity.res.getString(R.string.get_verify_code));
                activity.countingDown = false;
                break;
        }
    }
}
