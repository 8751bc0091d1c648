// Stand-in for the UnionPay SDK's PayActivity (see com.unionpay.UPPayHelper). Nothing is paid:
// it finishes at once with result extra "pay_result" = "cancel". Only test code may set
// paidForTest, which makes it answer "success"; the app never sets it.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
	public static boolean paidForTest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = new Intent();
		data.putExtra("pay_result", paidForTest ? "success" : "cancel");
		setResult(RESULT_OK, data);
		finish();
	}
}
