/*
 * Handles a tap on one circus ticket entry. It posts the entry's category code, park time, price
 * code and region, plus fixed app and partner ids, to the screening-list endpoint. The reply goes
 * to CircusDataCallback, together with the target date button and the order activity's context
 * taken from the owning CircusInfoCallback.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.vo.CircusInfoVo;

class TicketOrderClickListener implements View.OnClickListener {

	final CircusInfoCallback callback;
	private final CircusInfoVo ticketInfo;
	private final Button targetButton;

	TicketOrderClickListener(CircusInfoCallback circusInfoCallback, CircusInfoVo info, Button button) {
		callback = circusInfoCallback;
		ticketInfo = info;
		targetButton = button;
	}

	@Override
	public void onClick(View v) {
		RequestParams params = new RequestParams();
		params.put("ticket_code", ticketInfo.getBase_cate_code());
		params.put("date", ticketInfo.getPark_time());
		params.put("price_code", ticketInfo.getPrice_code());
		// The region is sent as the decimal text of its integer value.
		params.put("chang_long_region", ticketInfo.getChang_long_region().intValue() + "");
		params.put("app_id", "2");
		params.put("partner_id", "16");
		HttpClient.post(ApiConfig.currentActivity, ApiConfig.productScreeningListUrl, params, new CircusDataCallback(this, (Activity) callback.activity.context, targetButton));
	}

}
