/*
 * Gson type token for RestResult<List<PriceResult>>, keeping the element type for JsonHelper.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.PriceResult;

import java.util.List;

final class PriceListTypeToken extends TypeToken<RestResult<List<PriceResult>>> {
    final PriceListCallback callback;

    PriceListTypeToken(PriceListCallback callback) {
        super();
        this.callback = callback;
    }
}
