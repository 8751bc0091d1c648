/*
 * Builds a full-screen, focusable popup that shows a grid of share targets, here a single
 * WechatMoments entry. The constructor inflates share_popwindow, fills the grid through
 * ShareGridAdapter and puts a ShareTouchListener on the content view. Callers register a
 * ShareSelectListener with setCallback and show the window themselves.
 */
package com.xc.gfyyt.common;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.xc.gfyyt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享对话框
 * */

public final class SharePopupWindow extends PopupWindow {
	
	// 主要组件
	private MyGridView grid;

	// 其他变量
	/** The content view. */
	View contentView = null;

	private ShareTarget momentsItem;
	private ShareGridAdapter adapter;
	private List<ShareTarget> items = new ArrayList<ShareTarget>();

	/**
	 * Package-visible, and null until setCallback is called.
	 */
	ShareSelectListener callback;

	/**
	 * 构造
	 * 
	 * @param act
	 *            上下文activity
	 */
	public SharePopupWindow(Activity act) {
		super(act);
		contentView = View.inflate(act, R.layout.share_popwindow, null);
		grid = (MyGridView) contentView.findViewById(R.id.s_grid);

		// The entry gets its title before setupIcon runs and its platform name after it.
		momentsItem = new ShareTarget(this);
		momentsItem.title = "微信朋友圈";
		momentsItem.setupIcon();
		momentsItem.platformName = "WechatMoments";

		items.add(momentsItem);
		adapter = new ShareGridAdapter(this, act, items);
		grid.setAdapter(adapter);

		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setAnimationStyle(R.style.ActivityTranslucent);
		// A fully transparent drawable is used, so only the inflated layout is visible.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		setBackgroundDrawable(dw);

		// 窗口内容触摸拦截
		contentView.setOnTouchListener(new ShareTouchListener(this));
	}

	/**
	 * 如果Popup窗口正在显示，就关闭
	 */
	public final void dismissIfShowing() {
		if ((this != null) && isShowing())
			dismiss();
	}

	public final void setCallback(ShareSelectListener listener) {
		callback = listener;
	}
}
