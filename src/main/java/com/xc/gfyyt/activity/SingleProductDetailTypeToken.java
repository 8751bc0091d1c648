/*
 * Captures RestResult<ProductDetail> for Gson in ProductDetailHttpCallback, which creates one per
 * parse; owner only keeps a reference to that callback.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ProductDetail;

final class SingleProductDetailTypeToken extends TypeToken<RestResult<ProductDetail>> {
    final ProductDetailHttpCallback owner;

    SingleProductDetailTypeToken(ProductDetailHttpCallback callback) {
        this.owner = callback;
    }
}
