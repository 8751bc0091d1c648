/*
 * Captures the generic type RestResult<LoginResult> for parsing the forgot-password reply, and
 * keeps the handler that creates it.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.LoginResult;

final class ForgetPwdResultTypeToken extends TypeToken<RestResult<LoginResult>> {
    final ForgetPwdResponseHandler handler;

    ForgetPwdResultTypeToken(ForgetPwdResponseHandler forgetPwdResponseHandler) {
        this.handler = forgetPwdResponseHandler;
    }
}
