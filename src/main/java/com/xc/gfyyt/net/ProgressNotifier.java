/*
 * Cycles a counter through 0 to 6, stores it as the manager's progress, and posts a dialog refresh
 * to the UI thread.
 */
package com.xc.gfyyt.net;

import com.xc.gfyyt.ApiConfig;

public final class ProgressNotifier {
    protected int count = 0;

    public final void notifyProgress(TaskManager manager) {
        manager.setProgress(count);
        if (count++ > 5) {
            count = 0;
        }

        ApiConfig.currentActivity.runOnUiThread(new ProgressUpdater(this, manager));
    }
}
