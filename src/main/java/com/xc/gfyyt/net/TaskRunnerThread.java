/*
 * Runs one dequeued task on its own thread. It sets the loading text prefix from a string
 * resource, resets the current task's total size and pushes one progress update. Unless the task
 * was cancelled, it then dismisses and clears the shared loading dialog if that dialog is still
 * showing on an activity that is not finishing.
 */
package com.xc.gfyyt.net;

import android.app.Activity;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;

final class TaskRunnerThread
    extends Thread
{
    TaskRunnerThread(WorkerThread worker, TransferTask task) {
        super();
        this.worker = worker;
        this.task = task;
    }

    public final void run() {
        TaskManager taskmanager = worker.owner;
        ApiConfig.apiService.prefix = ApiConfig.currentActivity.getString(R.string.data_loading_text);
        taskmanager.currentTask.totalSize = 0;
        taskmanager.notifier.notifyProgress(taskmanager);
        if(!task.cancelled) {
            task.hasError();
            Activity activity = ApiConfig.currentActivity;
            if(ApiConfig.loadingDialog != null && ApiConfig.loadingDialog.isShowing() && !activity.isFinishing()) {
                ApiConfig.loadingDialog.dismiss();
                ApiConfig.loadingDialog = null;
            }
        }
    }

	final WorkerThread worker;
    private final TransferTask    task;
}
