/*
 * Opens a tapped item of the valid-content list, sending mapped URLs to AppUtils.handleUrlAction
 * and all others to WebViewActivity.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.vo.ContentVo;
import com.xc.gfyyt.vo.UrlMappingVo;

final class FoundPageClickListener implements AdapterView.OnItemClickListener {
final FoundActivity activity;

	FoundPageClickListener(FoundActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// This list has no header, so the position indexes validContents directly, unlike the
		// expired list's offset of one.
		ContentVo content = activity.validContents.get(position);
		String action = UrlMappingVo.getUrlAction(activity.urlMappings,
				content.getUrl());
		// An empty action means no mapping matched.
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
