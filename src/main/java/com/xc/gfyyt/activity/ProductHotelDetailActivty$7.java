package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.utils.ToastUtils;

class ProductHotelDetailActivty$7 implements View.OnClickListener {
	final ProductHotelDetailActivty activity;

	ProductHotelDetailActivty$7(ProductHotelDetailActivty activity) {
		this.activity = activity;
	}

	/**
	 * Attached to the join link shown to logged-out users in sale mode. Login uses request code
	 * 105 so the VIP views refresh on return.
	 */
	public void onClick(View paramView) {
		if (!ApplicationWeekend.hasSessionId(this.activity.context)) {
			Intent intent = new Intent();
			intent.setClass(this.activity.context, LoginActivity.class);
			intent.putExtra("trunFlag", 105);
			this.activity.startActivityForResult(intent, 105);
			return;
		}
		ToastUtils.showToast(this.activity.context, "您已登录！");
	}
}
