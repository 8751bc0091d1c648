/*
 * Shows whatever dialog ApiConfig.loadingDialog holds at the moment the task runs.
 */
package com.xc.gfyyt;

final class ShowLoadingDialogTask implements Runnable {
    ShowLoadingDialogTask() {
    }

    @Override
    public final void run() {
        ApiConfig.loadingDialog.show();
    }
}
