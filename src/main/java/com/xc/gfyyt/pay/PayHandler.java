/*
 * Handles the messages that PayRunnable posts for one UtilsPay, on the looper of the thread that
 * created that UtilsPay. It first dismisses any visible progress dialog and then branches on
 * msg.what. -1 opens the pay result screen after two seconds, 1 parses an Alipay response for the
 * callback, 2 and 3 start UnionPay, and 4 sends a WeChat pay request. Each known case records an
 * analytics event.
 */
package com.xc.gfyyt.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;

import com.unionpay.uppay.PayActivity;
import com.xc.gfyyt.R;

final class PayHandler extends android.os.Handler {

    PayHandler(UtilsPay utils) {
        super();
        this.utils = utils;
    }

    public final void handleMessage(Message msg) {
        if(utils.progressDialog != null && utils.progressDialog.isShowing()) {
            utils.progressDialog.dismiss();
        }
        String payResults;
        String amount;
        switch(msg.what)
        {
        case -1: 
        	payResults = String.valueOf(msg.obj);
            // PaySuccessRunnable runs two seconds later and passes the failure text as failMsg
            // before finishing the activity.
            utils.handler.postDelayed(new PaySuccessRunnable(this, payResults), 2000L);
            com.umeng.analytics.MobclickAgent.onEvent(utils.activity, "PAY_FAIL");
            break;
 
        case 1:
            // The raw Alipay response is reduced by PayResultParser before it reaches the
            // callback.
            PayResultParser resultParser = new PayResultParser((String) msg.obj);
            resultParser.parse();
            amount = resultParser.getResult();
            utils.callback.onResult(amount);
            com.umeng.analytics.MobclickAgent.onEvent(utils.activity, "PAY_ZHIFUBAO");
            break;

        case 2: 
            payResults = (String)msg.obj;
            // Starts UnionPay through its PayActivity class, with no status checked.
            com.unionpay.UPPayHelper.startPay(utils.activity, PayActivity.class, payResults, utils.activity.getString(R.string.pay_type1));
            com.umeng.analytics.MobclickAgent.onEvent(utils.activity, "PAY_UPMP_NOAPK");
            break;

        case 3: 
            payResults = (String)msg.obj;
            // This overload returns a status; for 2 or -1 the user is asked to install the
            // UnionPay plugin, where the negative button installs it and the positive one only
            // closes the dialog.
            int result = com.unionpay.UPPayHelper.startPay(utils.activity, payResults, utils.activity.getString(R.string.pay_type1));

			if (result == 2 || result == -1) {

				AlertDialog.Builder alertDialog = new AlertDialog.Builder(utils.activity);
				alertDialog.setTitle("提示");
				alertDialog.setMessage("完成购买需要安装银联支付控件，是否安装？");
				alertDialog.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int whichButton) {
								com.unionpay.UPPayHelper.installPlugin(utils.activity);
								dialog.dismiss();
							}
						});
				alertDialog.setPositiveButton("取消",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
							}

						});
				alertDialog.create().show();
			}

            com.umeng.analytics.MobclickAgent.onEvent(utils.activity, "PAY_UPMP_APK");
            break;

        case 4:         	
            payResults = (String)msg.obj;
            
            // Only text containing both braces is treated as the JSON pay parameters; anything
            // else is dropped, with only the analytics event recorded.
            if(payResults.contains("{") && payResults.contains("}"))
            {
            	UtilsPay.sendPayRequest(utils, payResults);
            }
            com.umeng.analytics.MobclickAgent.onEvent(utils.activity, "PAY_WEIXIN");

            break;
        }
    }

    UtilsPay utils;
}
