/*
 * Keeps RestResult<ProductDetail> available at runtime so TourProductDetailCallback can parse a
 * product's details.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ProductDetail;

final class TourProductDetailTypeToken extends TypeToken<RestResult<ProductDetail>> {

    final TourProductDetailCallback owner;

    TourProductDetailTypeToken(TourProductDetailCallback callback) {
        this.owner = callback;
    }
}
