/*
 * Gson type token for RestResult<ProductDetail>, used by ProductDetailCallback to parse the detail
 * body.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ProductDetail;

final class ProductDetailTypeToken extends TypeToken<RestResult<ProductDetail>> {
    final ProductDetailCallback callback;

    ProductDetailTypeToken(ProductDetailCallback callback) {
        super();
        this.callback = callback;
    }
}
