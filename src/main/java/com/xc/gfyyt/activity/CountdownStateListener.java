/*
 * Drives the seckill button and timer as the countdown moves through its states. Each handled
 * state change sets the timer to its next state and restarts the timer if it has stopped.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.common.SnappStateListener;
import com.xc.gfyyt.common.TimeTextView1;

final class CountdownStateListener implements SnappStateListener {
	CountdownStateListener(ProductPackageDetailActivty ppdActivity) {
		this.activity = ppdActivity;
	}

	@Override
	public final void onStateChanged(TimeTextView1.SnappState state) {
		// When the running phase ends, the button is disabled and the timer moves on to END.
		if (state == TimeTextView1.SnappState.IS_DOING) {
			if (activity.seckillButton != null)
				activity.seckillButton.setEnabled(false);
			activity.seckillTimer.setCurrentState(TimeTextView1.SnappState.END);
			if (!activity.seckillTimer.isRunning())
				activity.seckillTimer.run();
		}
		if (state == TimeTextView1.SnappState.NOT_BEGIN) {
			// When the wait before the start ends, the timer reloads its total and enters
			// IS_DOING. The button is enabled only for VIP users whose quotaCount is above zero; a
			// quota of 0 leaves the button as it was.
			activity.seckillTimer.refreshFromTotal();
			activity.seckillTimer
					.setCurrentState(TimeTextView1.SnappState.IS_DOING);
			if ((ApplicationWeekend.isVip())
					&& (activity.seckillButton != null)
					&& (activity.quotaCount > 0))
				activity.seckillButton.setEnabled(true);
			if (!activity.seckillTimer.isRunning())
				activity.seckillTimer.run();
		}
	}

	final ProductPackageDetailActivty activity;
}
