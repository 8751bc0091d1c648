/*
 * Same Gson type capture as FavoritesPageTypeToken; FavoritesResultCallback uses it to parse the
 * full-size favorites response.
 */
package com.xc.gfyyt;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.FavoritesVo;

final class FavoritesResultTypeToken extends TypeToken<RestResult<Page<FavoritesVo>>> {
    final FavoritesResultCallback owner;

    FavoritesResultTypeToken(FavoritesResultCallback favoritesResultCallback) {
        this.owner = favoritesResultCallback;
    }
}
