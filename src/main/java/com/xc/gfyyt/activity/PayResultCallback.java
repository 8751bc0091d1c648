/*
 * Maps a payment status string to the success screen's UI. 9000 shows a toast and calls
 * showSuccess, 8000 only shows a toast, and any other value shows a toast and calls showFailure.
 */
package com.xc.gfyyt.activity;

import android.text.TextUtils;

import com.xc.gfyyt.utils.ToastUtils;

final class PayResultCallback implements com.xc.gfyyt.pay.PayCallback {
    final PaySuccessActivity activity;

    PayResultCallback(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String s) {
        // A null or empty status returns at once, with no toast and no screen change.
        if (s == null || s.equals("")) {
            return;
        }
        if (TextUtils.equals(s, "9000")) {
            ToastUtils.showToast(activity.context, "支付成功");
            activity.showSuccess();
        } else if (TextUtils.equals(s, "8000")) {
            ToastUtils.showToast(activity.context, "支付结果确认中");
        } else {
            ToastUtils.showToast(activity.context, "支付失败");
            // 6001 passes an extra note to showFailure; every other failing code passes an empty
            // one.
            if (TextUtils.equals(s, "6001")) {
                activity.showFailure("（用户取消）");
            } else {
                activity.showFailure("");
            }
            TextUtils.equals(s, "4000");
        }
    }
}
