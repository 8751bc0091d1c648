/*
 * Captures the generic type RestResult<LoginResult> for Gson through a subclass; the owner field
 * only keeps a reference to the callback.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.LoginResult;

final class PackageOrderLoginResultTypeToken extends TypeToken<RestResult<LoginResult>> {
    final PackageOrderLoginCallback owner;

    PackageOrderLoginResultTypeToken(PackageOrderLoginCallback callback) {
        this.owner = callback;
    }
}
