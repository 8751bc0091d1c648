/*
 * Keeps RestResult<List<TravelResult>> available at runtime so TravelListCallback can parse the
 * travel list.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.TravelResult;

import java.util.List;

final class TravelListTypeToken extends TypeToken<RestResult<List<TravelResult>>> {

    final TravelListCallback owner;

    TravelListTypeToken(TravelListCallback callback) {
        this.owner = callback;
    }
}
