/*
 * Handles a page of content fetched for FoundActivity. The JSON body is parsed into a RestResult
 * of a Page of ContentVo, and new items are appended to the loaded list. The shown list is then
 * rebuilt from it and refreshed, and the page is stored through the content DAO with each item
 * marked expired.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContentVo;

import java.util.List;

final class FoundPageCallback extends HttpResponseHandler {
final FoundActivity activity;

	FoundPageCallback(FoundActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int statusCode, String content) {
		RestResult<Page<ContentVo>> result = JsonHelper.fromJson(
				content, new PageResultType(this).getType());
		if (result.isSucceed()) {
			Page<ContentVo> pageData = result.getData();
			List<ContentVo> contents = pageData.getResult();
			if (contents != null && contents.size() > 0) {
				activity.loadedContents.addAll(contents);
				// Clearing and then copying keeps expiredContents an exact mirror of everything
				// loaded so far, in load order.
				activity.expiredContents.clear();
				activity.expiredContents.addAll(activity.loadedContents);
				activity.expiredAdapter.notifyDataSetChanged();
				for (ContentVo c : contents) {
					c.setExpire(true);
				}
				activity.contentDao.saveContents(contents,
						"");
			}
		}
		// The base handler runs after the lists are updated, whether or not the result succeeded
		// or held items.
		super.onSuccess(statusCode, content);
	}

	@Override
	public final void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
	}
}
