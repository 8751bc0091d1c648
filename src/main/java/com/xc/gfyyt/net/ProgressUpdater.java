/*
 * Runs on the UI thread and copies the manager's progress text into the shared loading dialog; it
 * does nothing when no dialog is set.
 */
package com.xc.gfyyt.net;

import com.xc.gfyyt.ApiConfig;

final class ProgressUpdater
    implements Runnable {
    ProgressUpdater(ProgressNotifier notifier, TaskManager manager) {
        this.notifier = notifier;
        this.manager = manager;
    }


	final ProgressNotifier notifier;
    private final TaskManager   manager;

    public final void run() {
        if (ApiConfig.loadingDialog != null) {
            ApiConfig.loadingDialog.setMessage(manager.getProgressText());
        }
    }

}
