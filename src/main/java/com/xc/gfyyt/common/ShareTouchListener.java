/*
 * Dismisses the owning popup when a touch is released above the top of the s_grid view. onTouch
 * returns true, so every event is consumed.
 */
package com.xc.gfyyt.common;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.xc.gfyyt.R;

/**
 * 分享窗口触摸：在平台列表上方抬起时关闭窗口
 */
final class ShareTouchListener implements View.OnTouchListener {
	final SharePopupWindow owner;

	ShareTouchListener(SharePopupWindow popupWindow) {
		owner = popupWindow;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		int gridTop = owner.contentView.findViewById(R.id.s_grid).getTop();
		if (motionevent.getAction() == MotionEvent.ACTION_UP && (int) motionevent.getY() < gridTop)
			owner.dismiss();
		return true;
	}
}
