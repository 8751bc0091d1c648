/*
 * Forwards a click to the member detail screen's exitWithResult, so the header's left button
 * behaves exactly like the back key.
 */
package com.xc.gfyyt.activity;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final MemberDetailsActivity activity;

    ExitClickListener(MemberDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.exitWithResult();
    }
}
