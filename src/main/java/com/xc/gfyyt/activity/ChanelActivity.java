/*
 * Base for the bottom-tab screens: it turns on the bottom bar and requires two back presses within
 * two seconds to exit, which finishes every registered activity, reports the kill to analytics and
 * ends the process.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.umeng.analytics.MobclickAgent;
import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.ToastUtils;

public class ChanelActivity extends BaseActivity {

	private long lastBackPressTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must be set before the subclass calls setContentView, because BaseActivity builds
		// the bottom bar there.
		setHasBootom(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Example: a press at t=0 shows the toast and stores the time; a press at t=1500
				// ms falls into the exit branch; a press at t=2500 ms only shows the toast again.
				if (System.currentTimeMillis() - lastBackPressTime > 2000) {
					ToastUtils.showToast(context, getString(R.string.quit));
					lastBackPressTime = System.currentTimeMillis();
				} else {
					if (ApiConfig.activityStack != null
							&& ApiConfig.activityStack.size() > 0) {
						for (Activity act : ApiConfig.activityStack) {
							act.finish();
						}
					}
					// 友盟离开程序
					MobclickAgent.onKillProcess(this);
					// 退出进程
					System.exit(0);
				}
				// Consuming the key in both branches stops the default back handling from
				// finishing this screen.
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
