package com.xc.gfyyt.activity;

import android.view.View;

import com.xc.gfyyt.vo.ContentVo;

/**
 * Row click listener. It keeps the row's content and opens its URL via openUrl, which ignores null
 * or empty values.
 */
class SnappingActivity$ProductAdapter$1 implements android.view.View.OnClickListener {

	final SnappingProductAdapter adapter;
	private final ContentVo content;

	SnappingActivity$ProductAdapter$1(SnappingProductAdapter adapter1, ContentVo contentvo) {

		adapter = adapter1;
		content = contentvo;
	}

	@Override
	public void onClick(View v) {

		String url = content.getUrl();
		SnappingActivity.openUrl(adapter.activity, url);
	}
}
