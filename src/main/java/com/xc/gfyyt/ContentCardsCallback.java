/*
 * Parses a content page reply, shows up to six entries as cards on the main activity and stores
 * the same entries under this callback's category. The container's visibility follows the entry
 * count. A failed result or a null list leaves the view, the cards and storage unchanged.
 */
package com.xc.gfyyt;

import android.app.Activity;
import android.view.View;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;

import java.util.List;

final class ContentCardsCallback extends HttpResponseHandler {
    final MainActivity activity;
    private final View container;
    private final String categoryName;

    ContentCardsCallback(MainActivity activity, Activity currentActivity, View container, String categoryName) {
        super(currentActivity);
        this.activity = activity;
        this.container = container;
        this.categoryName = categoryName;
    }

    @Override
    public final void onSuccess(int status, String result) {
        super.onSuccess(status, result);
        // ContentPageTypeToken, built with this handler, supplies the full generic target type to
        // the JSON parser, and the raw cast follows.
        RestResult ret = (RestResult) JsonHelper.fromJson(result, new ContentPageTypeToken(this).getType());
        if (!ret.isFailed()) {
            List volist = ((Page) ret.getData()).getResult();
            if (volist != null) {
                // Visibility changes only on a transition. Three entries with the container GONE
                // make it VISIBLE, and zero entries with it VISIBLE hide it. Any other case leaves
                // it as it is.
                if (volist.size() > 0 && this.container.getVisibility() == View.GONE) {
                    this.container.setVisibility(View.VISIBLE);
                } else if (volist.size() == 0 && this.container.getVisibility() == View.VISIBLE) {
                    this.container.setVisibility(View.GONE);
                }
                // Show at most six entries
                if (volist.size() > 6) {
                    // subList is a view of the parsed list. For example, ten entries become
                    // indices 0 to 5, and those same six are both shown and saved.
                    volist = volist.subList(0, 6);
                }
                this.activity.showContentCards(volist);
                // The trimmed list replaces the stored contents for categoryName, together with a
                // fixed code string.
                this.activity.contentDao.replaceContents(volist, this.categoryName, "5142000");
            }
        }
    }
}
