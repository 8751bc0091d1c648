package com.xc.gfyyt.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ToastUtils;

/**
 * Handles address, phone and open-VIP taps on the detail screen.
 */
class ProductSticketDetailActivty$ClickListener implements View.OnClickListener {
	final ProductSticketDetailActivty activity;

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.product_address: {
			if ((activity.productDetail == null) || (activity.productDetail.getCoordinate() == null) || (activity.productDetail.getCoordinate().equals(""))) {
				ToastUtils.showToast(activity.context, "地址为空");
			} else {
				intent.setClass(activity.context, LocationActivity.class);
				// The coordinate is stored longitude first. For example, "116.4,39.9" gives lng
				// 116.4 and lat 39.9.
				String[] coor = StringUtils.split(activity.productDetail.getCoordinate(), ",");
				intent.putExtra("lat", coor[1]);
				intent.putExtra("lng", coor[0]);
				intent.putExtra("address", activity.productDetail.getSupplier_address());
				activity.startActivity(intent);
			}
			break;
		}
		case R.id.product_phone: {
			if (activity.productDetail != null && !StringUtils.isEmpty(activity.productDetail.getSupplier_phone())) {
				// ACTION_DIAL only fills in the dialer; the user still places the call.
				intent.setAction(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" + activity.productDetail.getSupplier_phone()));
				activity.context.startActivity(intent);
			}
			break;
		}
		case R.id.open_vip_button: {
			// Login here uses request code 105 so the activity can update the flash-sale state on
			// return.
			if (!ApplicationWeekend.hasSessionId(activity.context)) {
				intent.setClass(activity.context, LoginActivity.class);
				intent.putExtra("trunFlag", 105);
				activity.startActivityForResult(intent, 105);			
			} else{
				ToastUtils.showToast(activity.context, "您已登录！");
			}
		}
		default:
			break;
		}

	}

	ProductSticketDetailActivty$ClickListener(ProductSticketDetailActivty productSticketDetailActivty)
	{
		activity = productSticketDetailActivty;
	}
}
