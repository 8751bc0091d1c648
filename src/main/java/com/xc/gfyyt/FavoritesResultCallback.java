/*
 * Handles the full-size favorites response. On success with a non-null list, it replaces
 * MainActivity's favorites in memory, passes them to NetworkImageIndicatorView, and saves them
 * through favoritesDao.
 */
package com.xc.gfyyt;

import android.app.Activity;

import com.xc.gfyyt.common.NetworkImageIndicatorView;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;

import java.util.List;

final class FavoritesResultCallback extends HttpResponseHandler {
    final FavoritesListCallback owner;

    FavoritesResultCallback(FavoritesListCallback owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public final void onSuccess(int status, String result) {
        RestResult ret = (RestResult) JsonHelper.fromJson(result,
                new FavoritesResultTypeToken(this).getType());
        if (!ret.isFailed()) {
            List volist = ((Page) ret.getData()).getResult();
            // A null list changes nothing, while an empty list clears the in-memory favorites.
            if (volist != null) {
                this.owner.activity.favorites.clear();
                this.owner.activity.favorites.addAll(volist);
                NetworkImageIndicatorView.setFavoritesList(this.owner.activity.favorites);
                this.owner.activity.favoritesDao.saveFavorites(volist);
            }
        }
        // The base handler runs after the favorites update, on both success and failure.
        super.onSuccess(status, result);
    }
}
