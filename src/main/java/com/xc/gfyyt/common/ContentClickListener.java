/*
 * Handles a tap on a carousel index by fetching that ContentVo from the
 * NetworkImageIndicatorView's contentVos, logging its URL and passing the URL to
 * NetworkImageIndicatorView.openUrl.
 */
package com.xc.gfyyt.common;

import android.util.Log;

import com.xc.gfyyt.vo.ContentVo;

final class ContentClickListener
	implements IndexClickListener{

	final NetworkImageIndicatorView owner;
	ContentVo item;
	
	ContentClickListener(NetworkImageIndicatorView owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onIndexSelected(int arg0) {
		item = owner.contentVos.get(arg0);
		String url = item.getUrl();
		Log.e("ItemClick", "轮播次数=" + url);
		NetworkImageIndicatorView.openUrl(owner, url);
	}
}
