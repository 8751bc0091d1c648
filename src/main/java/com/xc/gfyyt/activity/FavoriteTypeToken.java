/*
 * Gson type token for RestResult of Object, made by subclassing TypeToken and tied to its
 * callback.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;

final class FavoriteTypeToken extends TypeToken<RestResult<Object>> {
	
	final FavoriteCallback owner;
	
	FavoriteTypeToken(FavoriteCallback owner) {
		this.owner = owner;
	}
	
}
