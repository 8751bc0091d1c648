package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ProductDetail;

/**
 * Holds RestResult<ProductDetail> as a runtime type for parsing the detail response.
 */
final class ProductDetailTypeToken4 extends TypeToken<RestResult<ProductDetail>> {

    final ProductDetailCallback4 owner;

    ProductDetailTypeToken4(ProductDetailCallback4 callback) {
        this.owner = callback;
    }
}
