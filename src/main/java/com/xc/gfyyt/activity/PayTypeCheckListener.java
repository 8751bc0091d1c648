/*
 * Keeps the three pay-type check boxes mutually exclusive and mirrors the checked one into the
 * activity's payChannel. Checking a box unchecks the other two and stores that box's channel from
 * ApiConfig. Unchecking any box sets payChannel to an empty string.
 */
package com.xc.gfyyt.activity;

import android.widget.CompoundButton;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;

final class PayTypeCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final PayForActivity activity;

    PayTypeCheckListener(PayForActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean flag) {
        // A view id other than the three boxes leaves payChannel untouched.
        switch (buttonView.getId()) {
            default:
                break;

            case R.id.bankpay_box:
                if (flag) {
                    // If this listener is also set on the other boxes, clearing them calls back
                    // with false and empties payChannel, so the channel is assigned only after
                    // they have been cleared.
                    activity.alipayBox.setChecked(false);
                    activity.wechatBox.setChecked(false);
                    activity.payChannel = ApiConfig.chinapayChannel;
                    break;
                } else {
                    activity.payChannel = "";
                    break;
                }

            case R.id.wechatpay_box:
                if (flag) {
                    activity.alipayBox.setChecked(false);
                    activity.bankBox.setChecked(false);
                    activity.payChannel = ApiConfig.wechatpayChannel;
                } else {
                    activity.payChannel = "";
                }
                break;

            case R.id.alipay_box:
                if (flag) {
                    activity.wechatBox.setChecked(false);
                    activity.bankBox.setChecked(false);
                    activity.payChannel = ApiConfig.alipayChannel;
                } else {
                    activity.payChannel = "";
                }
                break;
        }
    }
}
