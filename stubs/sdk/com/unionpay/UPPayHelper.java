// Stand-in for the UnionPay SDK's start-payment helper. The pay screen is the stand-in PayActivity,
// started for result (request code 10) with extras "tn" (the pay info) and "mode"; the caller reads
// "pay_result" in onActivityResult. No separate UnionPay plugin exists here, so none is installed.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayHelper {
	public static void startPay(Activity activity, Class<?> payActivity, String tn, String mode) {
		Intent intent = new Intent(activity, payActivity);
		intent.putExtra("tn", tn);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, 10);
	}

	// 0: 已启动支付；调用方对 2 和 -1 才提示安装控件
	public static int startPay(Activity activity, String tn, String mode) {
		startPay(activity, PayActivity.class, tn, mode);
		return 0;
	}

	public static void installPlugin(Activity activity) {
	}
}
