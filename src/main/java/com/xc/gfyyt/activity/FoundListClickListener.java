/*
 * Opens a tapped item of the expired-content list. A URL that matches one of the activity's URL
 * mappings is handed to AppUtils.handleUrlAction, and any other URL opens in WebViewActivity.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.vo.ContentVo;
import com.xc.gfyyt.vo.UrlMappingVo;

final class FoundListClickListener implements AdapterView.OnItemClickListener {
final FoundActivity activity;

	FoundListClickListener(FoundActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		ContentVo content = activity.expiredContents.get(position - 1);// 前面减1，是因为有加headerView
		String action = UrlMappingVo.getUrlAction(activity.urlMappings,
				content.getUrl());
		// An empty action means no mapping matched, so the raw URL goes to the web view under the
		// "url" extra.
		if (!TextUtils.isEmpty(action)) {
			AppUtils.handleUrlAction(activity, null, null,
					content.getUrl(), action, null);
		} else {
			Intent intent = new Intent(activity.context, WebViewActivity.class);
			intent.putExtra("url", content.getUrl());
			activity.startActivity(intent);
		}
	}

}
