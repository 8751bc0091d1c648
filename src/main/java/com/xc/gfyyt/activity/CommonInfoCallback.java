/*
 * After a successful request, it posts ItemRemoveRunnable to the UI thread with the stored index.
 * On failure it shows a network error toast. The three-argument onSuccess is overridden here and
 * does not call the base handler.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.ToastUtils;

import org.apache.http.Header;

final class CommonInfoCallback extends HttpResponseHandler {
    final CommonInfoActivity activity;
    private final int index;

    CommonInfoCallback(CommonInfoActivity activity, Activity context, int index) {
        super(context);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        // runOnUiThread queues the removal on the main thread, using the index captured at
        // construction.
        activity.runOnUiThread(new ItemRemoveRunnable(this, index));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        ToastUtils.showToast(activity.context, "网络异常，请检查网络连接");
        super.onFailure(error, content);
    }
}
