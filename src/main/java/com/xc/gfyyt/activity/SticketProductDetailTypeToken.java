/*
 * SticketProductDetailCallback.onSuccess builds one per reply, and the parsed ProductDetail is
 * stored on the activity even when the reply failed.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ProductDetail;

/**
 * Keeps RestResult<ProductDetail> available to Gson at runtime.
 */
final class SticketProductDetailTypeToken extends TypeToken<RestResult<ProductDetail>> {
	final SticketProductDetailCallback owner;

	SticketProductDetailTypeToken(SticketProductDetailCallback owner) {
		this.owner = owner;
	}
}
