/*
 * Handles the coin-balance response for the single-product order screen. It parses the JSON body
 * and stores the member's total coins on the activity. It then caps the usable deduction at the
 * smaller of that total and the activity's coin limit. A zero cap hides the coin row; otherwise
 * the cap is shown in the deduction field.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.CoinInfoDetail;

final class CoinInfoHttpCallback extends HttpResponseHandler {
    final ProductSingleOrderActivty activity;

    CoinInfoHttpCallback(ProductSingleOrderActivty orderActivity, Activity hostActivity) {
        super(hostActivity);
        this.activity = orderActivity;
    }

    @Override
    public final void onSuccess(int code, String errorMsg) {
        super.onSuccess(code, errorMsg);
        HttpClient.dismissLoading(ApiConfig.currentActivity);
        // Despite its name, the second callback argument carries the response body; the TypeToken
        // subclass gives Gson the full generic RestResult<CoinInfoDetail> type.
        RestResult<CoinInfoDetail> restResult = (RestResult) JsonHelper.fromJson(errorMsg, new SingleOrderCoinTypeToken(this).getType());
        if (restResult.isFailed()) {
            ToastUtils.showToast(this.activity.context, "加载优币失败：" + restResult.getRet_msg());
            return;
        }
        this.activity.maxCoinDeduct = restResult.getData().getTotal_coin();
        // This takes the minimum: with a limit of 50 and 30 coins held the cap is 30, and with a
        // limit of 20 it is 20.
        this.activity.coinUnit = this.activity.coinLimit > this.activity.maxCoinDeduct ? this.activity.maxCoinDeduct : this.activity.coinLimit;
        if (this.activity.coinUnit == 0) {
            ((LinearLayout) this.activity.findViewById(R.id.ll_coin)).setVisibility(View.GONE);
        } else {
            this.activity.coinDeductText.setText(String.valueOf(this.activity.coinUnit));
        }
    }

    @Override
    public final void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }
}
