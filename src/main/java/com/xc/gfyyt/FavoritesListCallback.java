/*
 * First step of a two-request favorites fetch. It parses the response as a page of favorites and
 * reads the total count. It then posts the same params again with page_size set to that count, and
 * FavoritesResultCallback handles the second reply.
 */
package com.xc.gfyyt;

import android.app.Activity;

import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;

final class FavoritesListCallback extends HttpResponseHandler {
    final MainActivity activity;
    private final RequestParams params;

    FavoritesListCallback(MainActivity activity, Activity currentActivity, RequestParams params) {
        super(currentActivity);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void onSuccess(int status, String result) {
        // The base handler runs before parsing here, whereas FavoritesResultCallback calls it only
        // after its update.
        super.onSuccess(status, result);
        RestResult ret = (RestResult) JsonHelper.fromJson(result,
                new FavoritesPageTypeToken(this).getType());
        // On failure the message is logged and no second request is made.
        if (ret.isFailed()) {
            AppUtils.logLong("doFavoritesList失败： " + ret.getRet_msg());
            return;
        }
        // Request again with the page size set to the total count so all favorites come in one page
        long totalCount = ((Page) ret.getData()).getTotalCount();
        // For example, a total of 37 sets page_size to "37", and a total of 0 sets it to "0". The
        // same params object is changed in place and reused.
        this.params.put("page_size", String.valueOf(totalCount));
        HttpClient.post(this.activity.context, ApiConfig.favoritesListUrl,
                this.params, new FavoritesResultCallback(this, this.activity));
    }
}
