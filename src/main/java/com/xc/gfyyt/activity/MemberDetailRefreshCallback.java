package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;

/**
 * A refreshed member detail is applied through the same handleUpdateResult as saves and password
 * changes.
 */
final class MemberDetailRefreshCallback extends HttpResponseHandler {
    final MemberDetailUpdateActivity activity;

    MemberDetailRefreshCallback(MemberDetailUpdateActivity activity,
            Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        activity.handleUpdateResult(content);
        super.onSuccess(statusCode, content);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }

}
