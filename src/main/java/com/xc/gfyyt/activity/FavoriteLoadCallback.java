/*
 * Handles one favorites page for the pager tab at position. On success it passes the raw reply,
 * position and reset flag to FavoritesPageLoader on the UI thread. onFinish then ends the refresh
 * animation of that tab's list.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.pullrefresh.PullToRefreshListView;

final class FavoriteLoadCallback extends HttpResponseHandler {
    final MemberFavoriteActivity activity;
    private final int position;
    private final boolean reset;

    FavoriteLoadCallback(MemberFavoriteActivity activity, Activity context,
            int position, boolean reset) {
        super(context);
        this.activity = activity;
        this.position = position;
        this.reset = reset;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        activity.runOnUiThread(new FavoritesPageLoader(this, content, position,
                reset));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }

    @Override
    public void onFinish() {
        // onFinish looks up the list view by the same position, so position must be a valid index
        // into the pager adapter's list views.
        PullToRefreshListView favoriteList =
                activity.pagerAdapter.getListViews().get(position);
        favoriteList.onRefreshComplete();
        super.onFinish();
    }
}
