/*
 * Opens the product detail screen for a tapped favorite, choosing the screen by the product's base
 * type, on whichever favorites tab is shown.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.xc.gfyyt.vo.FavoritesVo;
import com.xc.gfyyt.vo.ProductsResult;

import java.util.List;

/**
 * 为每项设置点击事件
 * 
 * 
 */
class FavoritesItemClickListener implements AdapterView.OnItemClickListener {

	final MemberFavoriteActivity activity;

	FavoritesItemClickListener(MemberFavoriteActivity layout) {
		super();
		activity = layout;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List rows before position 2 are not favorites: position 1 is ignored here, and position
		// 2 maps to index 0 of the current tab's list.
		if (position == 1)
			return;
		int typeIndex = activity.viewPager.getCurrentItem();
		List<FavoritesVo> favoriteList = activity.favoriteLists.get(typeIndex);
		ProductsResult item = favoriteList.get(position - 2).getObject();
		if (null != item) {
			Long product_id = item.getProduct_id();
			String productType = item.getBase_type();
			Intent intent = new Intent();
			// Route or travel, set or journey, hotel, and sticket each pick their own screen. Any
			// other value falls to the single-booking screen, null included, because the literal
			// is the receiver of equals.
			if (("route").equals(productType) || ("travel").equals(productType))// 跟团游
				intent.setClass(activity.context, ProductTourDetailActivty.class);
			else if (("set").equals(productType) || ("journey").equals(productType))// 自由行
				intent.setClass(activity.context, ProductPackageDetailActivty.class);
			else if (("hotel").equals(productType))// 单订酒店
				intent.setClass(activity.context, ProductHotelDetailActivty.class);
			else if (("sticket").equals(productType))// 门票
				intent.setClass(activity.context, ProductSticketDetailActivty.class);
			else
				// 单订票
				intent.setClass(activity.context, ProductSingleDetailActivty.class);

			intent.putExtra("productId", product_id.intValue());
			activity.startActivity(intent);
		}
	}
}
