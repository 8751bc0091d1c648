package com.xc.gfyyt.activity;

import android.view.View;

import com.xc.gfyyt.utils.ToastUtils;

/**
 * Share button: a null productDetail means nothing was loaded, which is reported as delisted.
 */
class ProductSticketDetailActivty$1 implements View.OnClickListener
{
	final ProductSticketDetailActivty activity;

	@Override
	public void onClick(View view) {
		if ((activity.productDetail == null)){
			ToastUtils.showToast(activity.context, "该产品已下架！");
		}else{
			// The share link ends with the product id.
			String str = "http://m.shop.example/weixin/v3/index.html" + "#/home/detail/taopiao/" + activity.productDetail.getProduct_id();
			activity.showSharePopup(str, activity.productDetail.getProduct_name());
		}
	}
	ProductSticketDetailActivty$1(ProductSticketDetailActivty activty)
	{
		activity = activty;
	}
}
