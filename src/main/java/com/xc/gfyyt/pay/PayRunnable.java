/*
 * Background step of a payment: fetches the pay info for the order, then posts it to the handler
 * tagged by channel. The tags are 1 with the Alipay SDK's response, 2 for UnionPay and 4 for
 * WeChat, or -1 with a failure text when nothing came back.
 */
package com.xc.gfyyt.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.xc.gfyyt.ApiConfig;

final class PayRunnable
    implements Runnable
{
    PayRunnable(UtilsPay utilspay) {
        utils = utilspay;
    }

    public final void run() {
        String paymentName;

        paymentName = utils.fetchPayInfo();
        if(paymentName != null && !paymentName.equals(""))
        {

            // A channel that matches none of the three posts no message, so the progress dialog is
            // not dismissed.
            if(utils.channel.equalsIgnoreCase(ApiConfig.alipayChannel)) {
                PayTask alipay = new PayTask(utils.activity);
                // Runs the Alipay payment on this background thread and forwards the string it
                // returns.
                String responseMsg = alipay.pay(paymentName);
				Message msg = new Message();
				msg.what = 1;
				msg.obj = responseMsg;
				utils.handler.sendMessage(msg);

            } else if(utils.channel.equalsIgnoreCase(ApiConfig.chinapayChannel)) {

				if (paymentName != null && !paymentName.equals("")) {
					Message msg = utils.handler.obtainMessage();
					msg.what = 2;
					msg.obj = paymentName;
					utils.handler.sendMessage(msg);
				}

            } else if(utils.channel.equalsIgnoreCase(ApiConfig.wechatpayChannel)) {
				Message msg = new Message();
				msg.what = 4;
				msg.obj = paymentName;
				utils.handler.sendMessage(msg);
            }

        } else {
			Message msg = new Message();
			msg.what = -1;
			msg.obj = "支付失败，获取流水号失败！";
			utils.handler.sendMessage(msg);
        }
    }

    final UtilsPay utils;
}
