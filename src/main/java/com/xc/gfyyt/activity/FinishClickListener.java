/*
 * Finishes the wallet screen when the header's right button is clicked.
 */
package com.xc.gfyyt.activity;

import android.view.View;

import com.xc.gfyyt.R;

class FinishClickListener implements View.OnClickListener {
    final MemberWalletActivity activity;

    FinishClickListener(MemberWalletActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Clicks from any other view id fall through the switch and do nothing.
        switch (view.getId()) {
        case R.id.btn_header_right:
            activity.finish();
            break;
        }
    }
}
