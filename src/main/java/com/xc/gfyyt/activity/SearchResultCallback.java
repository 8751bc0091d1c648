/*
 * Loads content items for SearchActivity's grid. A successful, non-empty page replaces
 * contentList, refreshes gridAdapter and saves the items through contentDao with an empty-string
 * second argument. An empty or failed page keeps the grid as it was.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContentVo;

import java.util.List;

final class SearchResultCallback extends HttpResponseHandler {

    SearchResultCallback(SearchActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    final SearchActivity activity;

    @Override
    public final void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }

    @Override
    public final void onSuccess(int statusCode, String content) {
        RestResult<Page<ContentVo>> restResult = (RestResult) JsonHelper.fromJson(
                content, new SearchResultTypeToken(this).getType());
        if (restResult.isSucceed()) {
            Page<ContentVo> page = (Page) restResult.getData();
            List<ContentVo> contents = page.getResult();
            // A null or empty result list leaves the earlier contents in place rather than
            // clearing them.
            if ((contents != null) && (contents.size() > 0)) {
                this.activity.contentList.clear();
                this.activity.contentList.addAll(contents);
                this.activity.gridAdapter.notifyDataSetChanged();
                this.activity.contentDao.saveContents(contents, "");
            }
        }
        // The base onSuccess runs last, after the grid is updated, whatever the result flag.
        super.onSuccess(statusCode, content);
    }
}
