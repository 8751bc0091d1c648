/*
 * One share platform entry. Callers set the public title, platformName and icon fields. setupIcon
 * fills icon from the popup's content view resources, so contentView must already exist.
 */
package com.xc.gfyyt.common;

import android.graphics.drawable.Drawable;

import com.xc.gfyyt.R;

/**
 * 分享对话框中的一个分享平台。
 */
public final class ShareTarget {
	private final SharePopupWindow popup;
	public String title;
	public String platformName;
	public Drawable icon;

	public ShareTarget(SharePopupWindow popup) {
		this.popup = popup;
	}

	/**
	 * 载入平台图标（目前只有微信朋友圈）
	 */
	public final void setupIcon() {
		icon = popup.contentView.getResources().getDrawable(R.drawable.logo_wechatmoments);
	}
}
