/*
 * Shares a page from DetailActivity to the platform picked in a share menu, using the title and
 * url given at construction.
 */
package com.xc.gfyyt.activity;

import android.graphics.BitmapFactory;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.xc.gfyyt.R;
import com.xc.gfyyt.common.ShareSelectListener;
import com.xc.gfyyt.common.ShareTarget;

final class ShareClickListener implements ShareSelectListener {
	final DetailActivity activity;
	private final String title;
	private final String url;

	ShareClickListener(DetailActivity activity, String title, String url) {
		this.activity = activity;
		this.title = title;
		this.url = url;
	}

	@Override
	public final void onShareSelected(ShareTarget shareTarget) {
		// The SDK is initialised on every selection, before a platform is looked up.
		ShareSDK.initSDK(activity.context);
		// platformName must be non-null. Only "WechatMoments" actually shares, "weibo" just shows
		// a toast, and any other name does nothing.
		if (shareTarget.platformName.equals("WechatMoments")) {
			Platform.ShareParams shareParams = new Platform.ShareParams();
			shareParams.setTitle(title);
			shareParams.setShareType(4);
			shareParams.setUrl(url);
			// The shared image is the app drawable, decoded afresh on each share.
			shareParams.setImageData(BitmapFactory.decodeResource(activity.context.getResources(), R.drawable.xc_yyt_iclon));
			Platform platform = ShareSDK.getPlatform("WechatMoments");
			// DetailActivity receives the share result callbacks.
			platform.setPlatformActionListener(activity);
			platform.share(shareParams);
		} else if (shareTarget.platformName.equals("weibo")) {
			Toast.makeText(activity.context, "weibo", Toast.LENGTH_SHORT).show();
		}
	}
}
