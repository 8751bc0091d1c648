/*
 * Supplies Gson with the RestResult of a Page of FavoritesVo type that FavoritesPageLoader parses
 * its string into.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.FavoritesVo;

class FavoritesPageTypeToken extends TypeToken<RestResult<Page<FavoritesVo>>> {

	final FavoritesPageLoader loader;

	FavoritesPageTypeToken(FavoritesPageLoader loader) {
		super();
		this.loader = loader;
	}
}
