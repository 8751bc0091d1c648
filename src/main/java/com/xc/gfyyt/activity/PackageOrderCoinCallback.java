/*
 * Handles the member coin balance response for the order screen and dismisses the loading dialog
 * first. On success it sets maxCoin from the total and sets coinPrice to the smaller of coinLimit
 * and that total. A zero coinPrice hides the coin row; otherwise coinPriceT shows the amount. A
 * failure shows a toast with a fixed prefix and the server message.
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

final class PackageOrderCoinCallback extends HttpResponseHandler {

	PackageOrderCoinCallback(ProductPackageOrderActivity ppoActivity,
			Activity context) {
		super(context);
		this.activity = ppoActivity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onSuccess(int i, String s) {
		super.onSuccess(i, s);
		HttpClient.dismissLoading(ApiConfig.currentActivity);
		RestResult<CoinInfoDetail> coinResult = (RestResult<CoinInfoDetail>) JsonHelper.fromJson(s,
				new CoinInfoType(this).getType());
		if (coinResult.isFailed())
			ToastUtils.showToast(activity.context,
					(new StringBuilder("加载优币失败：")).append(
							coinResult.getRet_msg()).toString());
		else {
			CoinInfoDetail detail = coinResult.getData();
			activity.maxCoin = detail.getTotal_coin();
			// For example, coinLimit 50 with a total of 30 gives coinPrice 30, and coinLimit 20
			// with a total of 30 gives 20.
			activity.coinPrice = activity.coinLimit > activity.maxCoin ? activity.maxCoin
					: activity.coinLimit;
			if (activity.coinPrice == 0)
				((LinearLayout) activity.findViewById(R.id.coin_layout))
						.setVisibility(View.GONE);
			else
				activity.coinPriceT.setText(String.valueOf(activity.coinPrice));
		}
	}

	final ProductPackageOrderActivity activity;
}
