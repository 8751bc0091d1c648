/*
 * Holds a parsed RestResult and reaches the screen through owner.button.activity, a chain of
 * fields that must all be non-null when run executes.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;

/**
 * Shows the server's cancel-order message, then leaves the detail screen through
 * finishWithResult.
 */
final class ShowResultMessageRunnable implements Runnable {
    private final RestResult result;
    final CancelOrderResponseHandler owner;

    ShowResultMessageRunnable(CancelOrderResponseHandler owner, RestResult restresult) {
        this.owner = owner;
        result = restresult;
    }

    @Override
    public final void run() {
        // The toast is issued before finishWithResult, so it is shown as the screen closes.
        ToastUtils.showToast(owner.button.activity.context, result.getRet_msg());
        owner.button.activity.finishWithResult();
    }
}
