/*
 * Gives Gson the type RestResult<LoginResult> for the password check reply; the owner field is
 * only stored.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.LoginResult;

final class PasswordCheckResultTypeToken extends TypeToken<RestResult<LoginResult>> {
    final PasswordCheckCallback owner;

    PasswordCheckResultTypeToken(PasswordCheckCallback owner) {
        this.owner = owner;
    }
}
