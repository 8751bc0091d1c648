/*
 * Parses a paged content response for one category and, on success with a non-null list, loads it
 * into the activity's indicator view with the URL mappings, schedules the indicator's next step
 * and replaces the category's stored contents under a fixed code. A failed result or transport
 * error changes nothing here beyond what the base handler does.
 */
package com.xc.gfyyt;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContentVo;

import java.util.List;

/**
 * 内容刷新回调，更新视图并缓存结果
 */
final class ContentRefreshCallback extends HttpResponseHandler {
    final MainActivity activity;
    private final String category;
    ContentRefreshCallback(MainActivity activity, Activity context, String category) {
        super(context);
        this.activity = activity;
        this.category = category;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        RestResult<Page<ContentVo>> result = (RestResult<Page<ContentVo>>) JsonHelper.fromJson(
                content, (new ContentRefreshTypeToken(this)).getType());
        // A failed result is dropped silently here, with no log of the server message.
        if (!result.isFailed()) {
            Page<ContentVo> data = result.getData();
            List<ContentVo> contents = data.getResult();
            if (contents != null) {
                activity.indicatorView.loadContent(contents, activity.urlMappings);
                activity.indicatorHelper.scheduleNext();
                activity.contentDao.replaceContents(contents, category, "5141000");
            }
        }
    }
    @Override
    public void onFailure(Throwable throwable, String content) {
        super.onFailure(throwable, content);
    }
}
