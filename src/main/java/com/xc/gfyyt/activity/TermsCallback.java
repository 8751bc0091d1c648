/*
 * Handles a paged content response for the order screen. On success, the first ContentVo of the
 * page is opened in XieyiInfoActivity with its content and a fixed title. That activity is started
 * for result with request code 106, using the intent supplied by the click listener. A failed
 * result shows the server message, and a failed request shows its content after a fixed label.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;

import com.xc.gfyyt.utils.ColumnListener;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.ContentVo;

import java.util.List;

final class TermsCallback implements ColumnListener {

	TermsCallback(ProductPackageOrderActivity.ClickListener ppoClickListener,
			Intent intent) {
		this.listener = ppoClickListener;
		this.intent = intent;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onSuccess(String content) {
		RestResult<Page<ContentVo>> pageContentResult = (RestResult<Page<ContentVo>>) JsonHelper.fromJson(
				content, new ContentPageType(this).getType());
		if (!pageContentResult.isFailed()) {
			List<ContentVo> contents = pageContentResult
					.getData().getResult();
			// A null or empty page opens nothing and shows no message. Entries after the first are
			// ignored.
			if (contents != null && contents.size() > 0) {
				ContentVo vo = contents.get(0);
				intent.setClass(listener.activity.context,
						XieyiInfoActivity.class);
				intent.putExtra("content", vo.getContent());
				intent.putExtra("title", "服务条款");
				listener.activity.startActivityForResult(intent, 106);
			}
		} else {
			ToastUtils.showToast(listener.activity.context,
					pageContentResult.getRet_msg());
		}
	}

	@Override
	public final void onFailure(String content) {
		ToastUtils.showToast(listener.activity.context, new StringBuilder(
				"服务条款：").append(content).toString());
	}

	private final Intent intent;
	final ProductPackageOrderActivity.ClickListener listener;
}
