package com.xc.gfyyt.activity;

import android.view.View;

import com.xc.gfyyt.utils.ToastUtils;

class ProductHotelDetailActivty$1 implements View.OnClickListener {
	final ProductHotelDetailActivty activity;

	/**
	 * Share button handler.
	 */
	ProductHotelDetailActivty$1(ProductHotelDetailActivty paramProductHotelDetailActivty) {
		this.activity = paramProductHotelDetailActivty;
	}

	@Override
	public void onClick(View paramView) {
		// Sharing needs a loaded product. Without one a toast is shown and nothing is shared. The
		// shared link ends with the product id.
		if (this.activity.productDetail == null) {
			ToastUtils.showToast(this.activity.context, "该产品已下架！");
			return;
		}
		String link = "http://m.shop.example/weixin/v3/index.html#/home/detail/danpin/"
				+ this.activity.productDetail.getProduct_id();
		this.activity.showSharePopup(link, this.activity.productDetail.getProduct_name());
	}
}
