/*
 * Runs the second step of a password change. The reply to the old-password check is parsed as a
 * RestResult of LoginResult. Only on success is a member update posted with the mobile, the stored
 * password and the session id. The update reply goes to PasswordUpdateCallback. A failed check
 * shows a wrong-password toast, and a request failure shows a network toast.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.LoginResult;

final class PasswordCheckCallback extends HttpResponseHandler {
    final MemberDetailUpdateActivity activity;
    /**
     * The password sent in the update request, fixed when this callback is built.
     */
    private final String password;

    PasswordCheckCallback(MemberDetailUpdateActivity activity,
            Activity context, String password) {
        super(context);
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        RestResult<LoginResult> result =
                (RestResult<LoginResult>) JsonHelper.fromJson(content,
                        new PasswordCheckResultTypeToken(this).getType());
        // 修改密码
        // Change Password
        if (result != null && result.isSucceed()) {
            // Reached only when the reply parsed and succeeded; a null result falls to the toast
            // branch.
            RequestParams params = new RequestParams();
            params.put("mobile", activity.memberInfo.getMobile());
            params.put("password", password);
            params.put("yooyo_sessid", activity.sessionId);
            HttpClient.post(activity.context, ApiConfig.memberUpdateUrl, params,
                    new PasswordUpdateCallback(this, activity));
        } else {
            ToastUtils.showToast(activity.context, "原密码错误");
        }
        super.onSuccess(statusCode, content);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        ToastUtils.showToast(activity.context, "网络异常");
        super.onFailure(error, content);
    }
}
