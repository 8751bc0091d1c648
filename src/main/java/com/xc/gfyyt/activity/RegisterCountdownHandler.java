/*
 * Acts on RegisterActivity's countdown messages by number. Message 0 disables the send-code button
 * and shows the message text on it. Message 1 makes the button clickable again with the
 * get_verify_code label. Message 2 finishes the activity, and any other number is ignored.
 */
package com.xc.gfyyt.activity;

import android.os.Handler;
import android.os.Message;

import com.xc.gfyyt.R;

final class RegisterCountdownHandler extends Handler {

    final RegisterActivity activity;

    RegisterCountdownHandler(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        String str;
        switch (message.what) {
            default:
                return;
            case 0:
                if (this.activity.sendCodeButton.isClickable()) {
                    this.activity.sendCodeButton.setClickable(false);
                }
                str = (String) message.obj;
                this.activity.sendCodeButton.setText(str);
                return;
            case 2:
                this.activity.finish();
                return;
            // Case 1 has no body and leaves the switch, so it runs the restore code below.
            case 1:
        }
        if (!this.activity.sendCodeButton.isClickable()) {
            this.activity.sendCodeButton.setClickable(true);
        }
        str = this.activity.resources.getString(R.string.get_verify_code);
        this.activity.sendCodeButton.setText(str);
    }
}
