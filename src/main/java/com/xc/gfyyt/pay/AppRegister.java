/*
 * Registers the app with the WeChat SDK under WeChatConfig.APP_ID each time a broadcast is
 * received.
 */
package com.xc.gfyyt.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		// 将该app注册到微信
		WXAPIFactory.createWXAPI(context, null).registerApp(WeChatConfig.APP_ID);

	}
}
