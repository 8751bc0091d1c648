package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;

/**
 * The save reply goes through the shared handleUpdateResult, so every update path renders the reply
 * the same way.
 */
final class MemberDetailSaveCallback extends HttpResponseHandler {
    final MemberDetailUpdateActivity activity;

    MemberDetailSaveCallback(MemberDetailUpdateActivity activity,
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
