/*
 * Handles the response that says whether a product has a show session to choose. On success with
 * has_circus equal to 1, it reveals the session layout and marks the order activity as needing a
 * session. It also wires the button to a TicketOrderClickListener, which fetches the session list.
 * A failed result only shows the server message. The loading dialog is dismissed on every path.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.CircusInfoVo;

final class CircusInfoCallback extends HttpResponseHandler {

	CircusInfoCallback(ProductPackageOrderActivity ppoActivity,
			Activity context, LinearLayout linearLayout, Button button) {
		super(context);
		this.activity = ppoActivity;
		this.layout = linearLayout;
		this.button = button;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onSuccess(int i, String s) {
		RestResult<CircusInfoVo> circusResult = (RestResult<CircusInfoVo>) JsonHelper.fromJson(s,
				new CircusInfoType(this).getType());
		if (circusResult.isFailed())
			ToastUtils.showToast(activity.context, circusResult.getRet_msg());
		else {
			CircusInfoVo info = circusResult.getData();
			// Null data or any has_circus value other than 1 leaves the layout and the button
			// untouched.
			if (info != null && info.getHas_circus().intValue() == 1) {
				layout.setVisibility(View.VISIBLE);
				ProductPackageOrderActivity.markCircusRequired(activity);
				button.setOnClickListener(new TicketOrderClickListener(this,
						info, button));
			}
		}
		HttpClient.dismissLoading(ApiConfig.currentActivity);
	}

	private final LinearLayout layout;
	private final Button button;
	final ProductPackageOrderActivity activity;
}
