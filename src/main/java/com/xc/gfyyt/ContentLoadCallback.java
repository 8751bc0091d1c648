/*
 * Parses a paged content response for one category and, on success, fills the activity's category
 * texts and replaces that category's stored contents under a fixed code; a failed result only logs
 * the server message. The base handler's onSuccess runs before parsing, and the type token
 * supplies the full generic type for the JSON parse.
 */
package com.xc.gfyyt;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContentVo;

import java.util.List;

/**
 * 内容加载回调
 */
final class ContentLoadCallback extends HttpResponseHandler {
    final MainActivity activity;
    private final String category;
    ContentLoadCallback(MainActivity activity, Activity context, String category) {
        super(context);
        this.activity = activity;
        this.category = category;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        RestResult<Page<ContentVo>> result = (RestResult<Page<ContentVo>>) JsonHelper.fromJson(
                content, (new ContentLoadTypeToken(this)).getType());
        if (!result.isFailed()) {
            Page<ContentVo> data = result.getData();
            List<ContentVo> contents = data.getResult();
            // A successful result whose list is null leaves both the screen and the stored
            // contents unchanged.
            if (contents != null) {
                activity.fillCategoryTexts(contents);
                activity.contentDao.replaceContents(contents, category, "5040400");
            }
        } else {
            AppUtils.logLong((new StringBuilder("doContentAd1()\u5931\u8D25\uFF1A ")).append(result.getRet_msg()).toString());
        }
    }
}
