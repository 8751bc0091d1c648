/*
 * Waits two seconds and then posts message 2, on which ForgetPwdHandler finishes the activity.
 */
package com.xc.gfyyt.activity;

final class ForgetPwdFinishRunnable implements Runnable {
	final ForgetPwdActivity activity;

	ForgetPwdFinishRunnable(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			Thread.sleep(2000L);
			activity.handler.obtainMessage(2).sendToTarget();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
