/*
 * Gives Gson RestResult<?> so logout replies parse without a typed payload; the owner field is
 * only stored.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;

final class RawResultTypeToken extends TypeToken<RestResult<?>> {
    final LogoutCallback owner;

    RawResultTypeToken(LogoutCallback owner) {
        this.owner = owner;
    }

}
