/*
 * Base class for secondary screens that can share. showSharePopup opens the popup with a
 * ShareClickListener holding the title and url. This activity receives the share results as a
 * PlatformActionListener, and each result shows a matching string in a toast.
 */
package com.xc.gfyyt.activity;

import android.view.Gravity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.xc.gfyyt.R;
import com.xc.gfyyt.common.SharePopupWindow;
import com.xc.gfyyt.utils.ToastUtils;

import java.util.HashMap;

/**
 * 二级页面基类：没有底部导航，可以弹出分享窗口
 */
public class DetailActivity extends BaseActivity implements PlatformActionListener {

	/**
	 * 弹出分享窗口，选中平台后分享链接
	 */
	public void showSharePopup(String url, String title) {
		SharePopupWindow popup = new SharePopupWindow(this);
		popup.setCallback(new ShareClickListener(this, title, url));
		// Anchored at the bottom of the window's decor view with zero offsets.
		popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	/**************** 分享结果（可能在其他线程回调） ****************/
	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		showShareResult(R.string.share_completed);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		showShareResult(R.string.share_failed);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		showShareResult(R.string.share_canceled);
	}

	private void showShareResult(final int resId) {
		// Posting to the UI thread lets the toast show even when a result arrives on another
		// thread. resId is final so the Runnable can capture it.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtils.showToast(context, getString(resId));
			}
		});
	}
}
