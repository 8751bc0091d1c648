/*
 * Captures RestResult<List<PriceResult>> as a full generic type so Gson can parse the price list
 * in PriceListHttpCallback; owner only keeps a reference.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.PriceResult;

import java.util.List;

final class SinglePriceListTypeToken extends TypeToken<RestResult<List<PriceResult>>> {
    final PriceListHttpCallback owner;

    SinglePriceListTypeToken(PriceListHttpCallback callback) {
        this.owner = callback;
    }
}
