package com.xc.gfyyt.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ToastUtils;

/**
 * One listener shared by several views in the activity. It dispatches on the view id.
 */
class ProductHotelDetailActivty$ClickListener implements View.OnClickListener {
	final ProductHotelDetailActivty activity;

	ProductHotelDetailActivty$ClickListener(ProductHotelDetailActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		Intent intent = new Intent();
		switch (paramView.getId()) {
		default:
			break;
		case R.id.address_btn:
			if (this.activity.productDetail != null
					&& this.activity.productDetail.getCoordinate() != null
					&& !this.activity.productDetail.getCoordinate().equals("")) {
				intent.setClass(this.activity.context, LocationActivity.class);
				// The coordinate must hold two comma-separated parts: the first is sent as lng and
				// the second as lat. A value without a comma would fail on the index.
				String[] arrayOfString = StringUtils.split(this.activity.productDetail.getCoordinate(), ",");
				intent.putExtra("lat", arrayOfString[1]);
				intent.putExtra("lng", arrayOfString[0]);
				intent.putExtra("address", this.activity.productDetail.getSupplier_address());
				this.activity.startActivity(intent);
			} else {
				ToastUtils.showToast(this.activity.context, "地址为空");
			}
			break;
		case 2131362076:
			if (this.activity.productDetail != null
					&& !StringUtils.isBlank(this.activity.productDetail.getSupplier_phone())) {
				// ACTION_DIAL only fills in the dialer, so no call permission is needed. A blank
				// phone number does nothing.
				intent.setAction("android.intent.action.DIAL");
				intent.setData(Uri.parse("tel:" + this.activity.productDetail.getSupplier_phone()));
				this.activity.context.startActivity(intent);
			}
			break;
		case 2131362071:
			// Uses the same request code 105 as the other login paths, so onActivityResult handles
			// the return.
			if (!ApplicationWeekend.hasSessionId(this.activity.context)) {
				intent.setClass(this.activity.context, LoginActivity.class);
				intent.putExtra("trunFlag", 105);
				this.activity.startActivityForResult(intent, 105);
				break;
			}
			ToastUtils.showToast(this.activity.context, "您已登录！");
			break;
		}
	}
}
