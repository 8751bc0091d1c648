/*
 * Drives the verification-code countdown by posting messages to ForgetPwdHandler once a second.
 */
package com.xc.gfyyt.activity;

final class ForgetPwdCountdownRunnable implements Runnable {
	/**
	 * Counts down from 120. Messages read "120秒", "119秒" and so on down to "1秒". The 121st pass
	 * then sends message 1 and restores 120, so the runnable can run again.
	 */
	int secondsLeft = 120;
	final ForgetPwdActivity activity;

	ForgetPwdCountdownRunnable(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		do {
			if (secondsLeft < 0) {
				return;
			}
			if (secondsLeft != 0) {
				activity.handler.obtainMessage(0, (new StringBuilder(String.valueOf(secondsLeft))).append("秒").toString()).sendToTarget();
				secondsLeft = secondsLeft - 1;
			} else {
				activity.handler.obtainMessage(1).sendToTarget();
				secondsLeft = 120;
				return;
			}
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} while (true);
	}
}
