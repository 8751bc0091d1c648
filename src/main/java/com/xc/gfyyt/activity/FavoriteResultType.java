/*
 * Gson type token for RestResult<Object>, used by FavoriteResultCallback to parse a favourite
 * reply whose data is not read.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;

/**
 * 收藏请求结果的 Gson 类型
 */
final class FavoriteResultType extends TypeToken<RestResult<Object>> {

	final FavoriteResultCallback outer;

	FavoriteResultType(FavoriteResultCallback outer) {
		this.outer = outer;
	}

}
