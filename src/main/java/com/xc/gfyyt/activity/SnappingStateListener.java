/*
 * Moves SnappingActivity's countdown to its next phase when the current one ends. From NOT_BEGIN
 * it resets the countdown to the full duration and targets IS_DOING. From IS_DOING it targets END.
 * In both cases it starts the countdown only if it is not running, then updates the activity's
 * state with false. Any other state is ignored.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.common.SnappStateListener;
import com.xc.gfyyt.common.TimeTextView1;

final class SnappingStateListener implements SnappStateListener {
    final SnappingActivity activity;

    SnappingStateListener(SnappingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(
            TimeTextView1.SnappState currentState) {
        // The next state is set before run, so a countdown started here counts toward END.
        if (currentState == TimeTextView1.SnappState.IS_DOING) {
            // 设置下一个倒计时动作
            activity.countdownView
                    .setCurrentState(TimeTextView1.SnappState.END);

            // 不存在倒计时动作线程，新建
            if (!activity.countdownView.isRunning()) {
                // run is called only when no countdown is running, so an active one is not started
                // twice.
                activity.countdownView.run();
            }
            activity.updateState(TimeTextView1.SnappState.END, false);
        } else if (currentState == TimeTextView1.SnappState.NOT_BEGIN) {
            // 倒计时改为整个秒杀时长
            activity.countdownView.refreshFromTotal();
            // 设置下一个倒计时动作
            activity.countdownView
                    .setCurrentState(TimeTextView1.SnappState.IS_DOING);

            // 不存在倒计时动作线程，新建
            if (!activity.countdownView.isRunning()) {
                // The countdown is reloaded and retargeted first, so a run started here counts
                // toward IS_DOING.
                activity.countdownView.run();
            }
            activity.updateState(TimeTextView1.SnappState.IS_DOING, false);
        }
    }

}
