/*
 * Keeps RestResult<List<PriceResult>> available at runtime so TourPriceListCallback can parse the
 * price list.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.PriceResult;

import java.util.List;

final class TourPriceListTypeToken extends TypeToken<RestResult<List<PriceResult>>> {

    final TourPriceListCallback owner;

    TourPriceListTypeToken(TourPriceListCallback callback) {
        this.owner = callback;
    }
}
