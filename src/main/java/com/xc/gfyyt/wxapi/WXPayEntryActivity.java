/*
 * Activity that receives the WeChat SDK's payment callbacks. Both onCreate and onNewIntent pass
 * the delivering intent to IWXAPI.handleIntent, which calls onResp with the response. onResp then
 * shows a toast and switches the inherited result page to success or failure.
 */
package com.xc.gfyyt.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.xc.gfyyt.activity.PaySuccessActivity;
import com.xc.gfyyt.pay.WeChatConfig;
import com.xc.gfyyt.utils.ToastUtils;

/**
 * 微信支付结果页：和支付结果页一样按 "payChannel" 发起支付，微信的应答经 handleIntent 交给 onResp
 */
public class WXPayEntryActivity extends PaySuccessActivity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// api is set here, and onNewIntent relies on onCreate having run first.
		api = WXAPIFactory.createWXAPI(this, WeChatConfig.APP_ID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent() pointing at the newest intent, for this class and the parent page.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	/**
	 * errCode 0 为支付成功，-2 为用户取消，其余为失败
	 */
	@Override
	public void onResp(BaseResp resp) {
		if (resp.errCode == 0) {
			ToastUtils.showToast(context, "支付成功");
			showSuccess();
		} else {
			ToastUtils.showToast(context, "支付失败");
			// Only -2 adds the cancel note; any other non-zero code, e.g. -1, shows the failure
			// with an empty suffix.
			showFailure(resp.errCode == -2 ? "（用户取消）" : "");
		}
	}
}
