package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.LoginResult;

/**
 * Gson type token for deserializing a RestResult wrapping a LoginResult.
 */
final class LoginResultTypeToken3 extends TypeToken<RestResult<LoginResult>> {
    final LoginCallback2 owner;

    LoginResultTypeToken3(LoginCallback2 callback) {
        this.owner = callback;
    }
}
