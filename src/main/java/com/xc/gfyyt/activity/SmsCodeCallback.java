/*
 * Handles RegisterActivity's requests, which are told apart by action. onStart shows the loading
 * dialog, and onFinish dismisses it and restores the register button label. onSuccess picks one of
 * four outcomes from the reply: a parse returning null, a completed registration for action 1, a
 * sent code for action 2, or the server's own message. A transport failure shows a fixed error.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.view.View;

import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ZjkYooyoUser;

import org.apache.http.Header;

final class SmsCodeCallback extends HttpResponseHandler {

    final RegisterActivity activity;
    /**
     * Values 1 and 2 select the registration and send-code paths. Any other value reaches the
     * final branch of onSuccess whenever the reply parses.
     */
    private final int action;

    SmsCodeCallback(RegisterActivity activity, Activity context, int action) {
        super(context);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String content) {
        // The base handler is called with status and body only, before parsing, so its work
        // happens whatever the reply says.
        super.onSuccess(statusCode, content);
        RestResult<ZjkYooyoUser> restResult = (RestResult<ZjkYooyoUser>) JsonHelper.fromJson(content, new SmsCodeTypeToken(this).getType());
        if (restResult == null) {
            activity.showError(false, this.activity.errorText, View.VISIBLE, "获取验证码失败");
        } else if ((restResult.isSucceed()) && (action == 1)) {
            activity.showError(true, this.activity.errorText, View.VISIBLE, "会员已注册成功！");
            new Thread(this.activity.retryRunnable).start();
        } else if ((action == 2) && (restResult.getRet_flag().intValue() == 1)
                && (restResult.getData() != null) && (restResult.getData().getZjk_yooyo_user_id() != null)) {
            activity.inviterId = restResult.getData().getZjk_yooyo_user_id();
            activity.showError(true, this.activity.errorText, View.VISIBLE, "验证码已发到您的手机，请注意查收");
            new Thread(this.activity.countdownRunnable).start();
        } else {
            activity.showError(false, this.activity.errorText, View.VISIBLE, restResult.getRet_msg());
            activity.inviterId = null;
        }
    }

    @Override
    public final void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        activity.showError(false, this.activity.errorText, View.VISIBLE, "操作失败");
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        activity.registerButton.setText(this.activity.resources
                .getString(R.string.submit));
        activity.loadingDialog.dismiss();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Only action 1 hides the error text and changes the button label. The
        // loading dialog shows for both actions.
        if (action == 1) {
            activity.showError(false, this.activity.errorText, View.GONE,
                    this.activity.resources.getString(R.string.blank));
            String str = this.activity.resources.getString(R.string.submiting);
            activity.registerButton.setText(str);
        }
        activity.loadingDialog.show();
    }
}
