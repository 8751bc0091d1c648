/*
 * Entry point for paying an order through Alipay, UnionPay or WeChat. startPay records the channel
 * and order id and starts a PayRunnable thread. That thread calls fetchPayInfo to GET the pay data
 * from the configured trade URL and posts the result to the PayHandler built in the constructor.
 * For WeChat, the handler calls back into sendPayRequest, and a PayCallback set with setCallback
 * receives Alipay results.
 */
package com.xc.gfyyt.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.utils.JsonHelper;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class UtilsPay {

    public Activity activity;
    String orderId;
    String channel;
    ProgressDialog progressDialog;
    Handler handler;
    PayCallback callback;

    /**
     * The handler is created here, so the constructing thread must have a looper, and messages run
     * on it.
     */
    public UtilsPay(Activity activity) {
        orderId = "";
        channel = "";
        progressDialog = null;
        handler = null;
        this.activity = activity;
        handler = new PayHandler(this);
    }

    /**
     * Each call starts a new thread that reads the shared channel and orderId fields, so a later
     * call overwrites the values an earlier one uses.
     */
    public final void startPay(String channel, String orderId) {
        this.orderId = orderId;
        this.channel = channel;
        PayRunnable uppThread = new PayRunnable(this);
        (new Thread(uppThread)).start();
    }

	/**
	 * Appends query parameters to tradePayUrl; for a WeChat channel and order 42 it adds
	 * pid=1&oid=42&channel=…&sid=1&service=WECHATPAY_APP&version=V3. It returns the data field of
	 * the JSON reply, and an error, an empty URL or an empty reply leaves "".
	 */
	final String fetchPayInfo() {
		String payInfo = "";

		try {
			StringBuffer postData = new StringBuffer();

			String url = ApiConfig.tradePayUrl;
			if ((url != null) && !url.equals("")) {
				postData.append(url.trim());
				// Separates the base URL from the parameters unless the URL already ends with &.
				if (!url.endsWith("&"))
					postData.append("&");

				postData.append("pid=");
				postData.append("1");
				postData.append("&oid=");
				postData.append(orderId);

				postData.append("&channel=");
				postData.append(channel);

				if (channel.equalsIgnoreCase(ApiConfig.wechatpayChannel)) { // 微信支付

					postData.append("&sid=");
					postData.append("1");
					postData.append("&service=");
					postData.append("WECHATPAY_APP");
					postData.append("&version=");
					postData.append("V3");

				} else if (channel.equalsIgnoreCase(ApiConfig.chinapayChannel)) { // 银联支付

					postData.append("&sid=");
					postData.append("1");
					postData.append("&service=");
					postData.append("junion_pay");

				}

				String payResultJson = httpGet(postData.toString());

				if (payResultJson != null && !payResultJson.equals("")) {
					PayResultMode payResult = JsonHelper.fromJson(
							payResultJson, PayResultMode.class);
					if (payResult != null) {
						payInfo = payResult.getData();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return payInfo;
	}

    static PayReq sendPayRequest(UtilsPay utils, String body) {

        return utils.buildPayRequest(body);
    }

    /**
     * Copies the WeChat prepay fields from the server JSON into a PayReq, stores appid in
     * WeChatConfig, registers the app and sends the request. A missing key throws JSONException,
     * which is printed, and the partly filled request is returned unsent.
     */
    private PayReq buildPayRequest(String body) {
        PayReq req = new PayReq();
        try {
			JSONObject json = new JSONObject(body);

			WeChatConfig.APP_ID = json.getString("appid");
			req.appId = WeChatConfig.APP_ID;
			req.partnerId = json.getString("partnerid");
			req.prepayId = json.getString("prepayid");
			req.nonceStr = json.getString("noncestr");
			req.timeStamp = json.getString("timestamp");
			req.packageValue = json.getString("package");
			req.sign = json.getString("sign");

			// 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
			IWXAPI msgApi = WXAPIFactory.createWXAPI(activity,
					WeChatConfig.APP_ID);
			activity.getIntent();
			// 将该app注册到微信
			msgApi.registerApp(WeChatConfig.APP_ID);
			msgApi.sendReq(req);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return req;
	}

	/**
	 * The \A delimiter makes Scanner return the whole body as one token. Errors are printed and
	 * give "", and the connection is disconnected in finally.
	 */
	private static String httpGet(final String url) {

		String response = "";
		java.net.HttpURLConnection urlConnection = null;

		try {
			if (url != null && !url.equals("")) {
				java.net.URL hurl = new java.net.URL(url);
				urlConnection = (java.net.HttpURLConnection) hurl
						.openConnection();

				InputStream in = new java.io.BufferedInputStream(
						urlConnection.getInputStream());
				
				java.util.Scanner s = new java.util.Scanner(in)
						.useDelimiter("\\A");

				response = s.hasNext() ? s.next() : "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (urlConnection != null)
				urlConnection.disconnect();
		}

		return response;
	}

	public final void setCallback(PayCallback callback) {
		this.callback = callback;
	}
}
