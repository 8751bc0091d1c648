/*
 * Captures RestResult<PlaceTradeResult> as a full generic type for Gson; the activity field only
 * holds a reference.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.PlaceTradeResult;

final class PlaceTradeTypeToken extends TypeToken<RestResult<PlaceTradeResult>> {
    final ProductSingleOrderActivty activity;

    PlaceTradeTypeToken(ProductSingleOrderActivty activity) {
        this.activity = activity;
    }
}
