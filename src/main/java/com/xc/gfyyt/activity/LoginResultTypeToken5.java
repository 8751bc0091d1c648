package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.LoginResult;

/**
 * Subclassing captures RestResult<LoginResult> as a full generic type for Gson.
 */
final class LoginResultTypeToken5 extends TypeToken<RestResult<LoginResult>> {
    final ForgetPwdResponseHandler handler;

    LoginResultTypeToken5(ForgetPwdResponseHandler forgetPwdResponseHandler) {
        this.handler = forgetPwdResponseHandler;
    }
}
