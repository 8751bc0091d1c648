/*
 * Retries a screen launch from the no-network activity when the device reports a connection. The
 * screen to reopen comes from the "intent" extra of the activity's launch intent.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.xc.gfyyt.utils.AppUtils;

class RetryClickListener implements View.OnClickListener {

    final NoNetActivity activity;

    RetryClickListener(NoNetActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // A network type above 0 counts as connected; otherwise the click does nothing and the
        // user stays here.
        if (AppUtils.getNetworkType(activity.context) > 0) {
            Intent intent = (Intent) ((Activity) activity.context).getIntent()
                    .getParcelableExtra("intent");
            activity.startActivity(intent);
            // Finishing after the launch removes this screen from the back stack.
            activity.finish();
        }
    }
}
