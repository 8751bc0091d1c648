/*
 * Passes the reply of the password update to the activity's handleUpdateResult, reached through
 * the owning PasswordCheckCallback, before the base handler runs.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;

final class PasswordUpdateCallback extends HttpResponseHandler {
    final PasswordCheckCallback owner;

    PasswordUpdateCallback(PasswordCheckCallback owner, Activity context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        owner.activity.handleUpdateResult(content);
        super.onSuccess(statusCode, content);
    }
}
