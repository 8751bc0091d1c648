/*
 * Captures RestResult<Page<ProductsResult>> as a concrete generic type so Gson can parse product
 * pages; owner holds the callback passed in.
 */
package com.xc.gfyyt;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ProductsResult;

final class ProductListTypeToken extends TypeToken<RestResult<Page<ProductsResult>>> {
    final RecommendProductsCallback owner;
    ProductListTypeToken(RecommendProductsCallback owner) {
        super();
        this.owner = owner;
    }
}
