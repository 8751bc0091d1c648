/*
 * Captures the generic type RestResult<Page<FavoritesVo>> for Gson, so the first favorites
 * response parses with its element type kept.
 */
package com.xc.gfyyt;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.FavoritesVo;

final class FavoritesPageTypeToken extends TypeToken<RestResult<Page<FavoritesVo>>> {
    final FavoritesListCallback owner;

    FavoritesPageTypeToken(FavoritesListCallback favoritesListCallback) {
        this.owner = favoritesListCallback;
    }
}
