/*
 * Handles the reply to a coin balance request for the order activity. It hides the loading
 * indicator, parses the reply, and then either shows a failure toast or sets how many coins each
 * person may deduct. The per-person amount is the smaller of the activity's coinLimit and the
 * returned total. A zero amount hides the deduction row.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.CoinInfoDetail;

import java.lang.reflect.Type;

final class PTourOrderCoinCallback extends HttpResponseHandler
{
  final ProductPTourOrderActivity activity;
  
  PTourOrderCoinCallback(ProductPTourOrderActivity activity, Activity context)
  {
    super(context);
    this.activity = activity;
  }
  
  @Override
  public final void onSuccess(int StatusCode, String content)
  {
    // Loading is dismissed before the reply is checked, so it is hidden whether the reply reports
    // success or failure.
    HttpClient.dismissLoading(ApiConfig.currentActivity);
    Type type = new CoinInfoResultType(this).getType();
    RestResult<CoinInfoDetail> result = (RestResult<CoinInfoDetail>) JsonHelper.fromJson(content, type);
    if (result.isFailed()) {
      ToastUtils.showToast(this.activity.context, "加载优币失败：" + result.getRet_msg());
    } else {
      this.activity.maxDeductibleCoin = result.getData().getTotal_coin();
      // With coinLimit 50 and a total of 30, coinPerPerson is 30; with a total of 80, it is 50.
      this.activity.coinPerPerson = this.activity.coinLimit > this.activity.maxDeductibleCoin ? this.activity.maxDeductibleCoin : this.activity.coinLimit;
      // With nothing to deduct, the deduction row is hidden.
      if (this.activity.coinPerPerson == 0) {
        ((RelativeLayout)this.activity.findViewById(R.id.coin_deduct_layout)).setVisibility(View.GONE);
      } else {
        this.activity.deductibleCoinText.setText(String.valueOf(this.activity.coinPerPerson));
      }
    }
    // The base handler runs last, after the activity's coin fields and views are updated.
    super.onSuccess(StatusCode, content);
  }
  
  @Override
  public final void onFailure(Throwable error, String content)
  {
    // Failures go straight to the base handler, and this callback leaves the coin fields
    // untouched.
    super.onFailure(error, content);
  }
}
