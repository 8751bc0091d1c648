// Stand-in for the Alipay SDK's PayTask. Nothing is paid: pay() answers the cancelled result
// "resultStatus={6001};memo={用户取消};result={}". Only test code may set paidForTest, which makes
// it answer "resultStatus={9000};memo={};result={<order info>}" instead; the app never sets it.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	public static boolean paidForTest;

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo) {
		if (paidForTest) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "}";
		}
		return "resultStatus={6001};memo={用户取消};result={}";
	}
}
