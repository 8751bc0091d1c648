/*
 * Resets the shared ApiConfig.progressBar to 0 once a reported range is complete, that is when
 * start equals total, such as 5 of 5.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.common.PairCallback;

final class ProgressBarListener implements PairCallback {
	final BaseActivity activity;

	ProgressBarListener(BaseActivity context) {
		activity = context;
	}

	@Override
	public final void onRangeChanged(int start, int total) {
		if (start == total) {
			ApiConfig.progressBar.setProgress(0);
		}
	}
}
