/*
 * Captures RestResult<Object> as a concrete generic type for parsing favorite-toggle responses;
 * owner holds the callback passed in.
 */
package com.xc.gfyyt;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;

final class FavoriteResultTypeToken extends TypeToken<RestResult<Object>> {
    final FavoriteToggleCallback owner;
    FavoriteResultTypeToken(FavoriteToggleCallback owner) {
        super();
        this.owner = owner;
    }
}
