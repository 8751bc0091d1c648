package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ProductDetail;

/**
 * Keeps RestResult<ProductDetail> available to Gson at runtime.
 */
final class ProductDetailTypeToken3 extends TypeToken<RestResult<ProductDetail>> {
	final ProductDetailCallback3 owner;

	ProductDetailTypeToken3(ProductDetailCallback3 owner) {
		this.owner = owner;
	}
}
