/*
 * Handles the logout reply. A successful RestResult shows the server's message as a toast. A
 * failed request still shows a logged-out toast before the base handler runs.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;

final class LogoutCallback extends HttpResponseHandler {
    final MemberCenterActivity activity;

    LogoutCallback(MemberCenterActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        // RawResultTypeToken lets the reply parse without a typed data field. Only the success
        // flag and message are read.
        RestResult<?> result =
                (RestResult<?>) JsonHelper.fromJson(content,
                        new RawResultTypeToken(this).getType());
        if (result.isSucceed()) {
            ToastUtils.showToast(activity.context, result.getRet_msg());
        }
        super.onSuccess(statusCode, content);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        ToastUtils.showToast(activity.context, "已成功登出");
        super.onFailure(error, content);
    }
}
