/*
 * Supplies Gson with the RestResult of a Page of FavoritesVo type used when
 * FavoritesPageResponseHandler parses each stored tab reply.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.FavoritesVo;

class FavoritesResultTypeToken extends TypeToken<RestResult<Page<FavoritesVo>>> {

	final FavoritesPageResponseHandler handler;

	FavoritesResultTypeToken(FavoritesPageResponseHandler handler) {
		super();
		this.handler = handler;
	}
}
