package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.HotelRoomType;
import com.xc.gfyyt.vo.PriceResult;

import java.io.Serializable;
import java.util.List;

/**
 * Booking click for one room row. It holds that row's room type and button.
 */
class ProductHotelDetailActivty$4 implements View.OnClickListener {
	final ProductHotelDetailActivty activity;
	private final String roomTypeId;
	private final HotelRoomType roomType;
	private final Button roomButton;

	ProductHotelDetailActivty$4(ProductHotelDetailActivty activity, String roomTypeId, HotelRoomType roomType, Button roomButton) {
		this.activity = activity;
		this.roomTypeId = roomTypeId;
		this.roomType = roomType;
		this.roomButton = roomButton;
	}

	@Override
	public void onClick(View paramView) {
		// Without a session, login starts with request code 105 so the activity can refresh sale
		// state on return.
		if (!ApplicationWeekend.hasSessionId(this.activity.context)) {
			Intent intent = new Intent();
			intent.setClass(this.activity.context, LoginActivity.class);
			intent.putExtra("trunFlag", 105);
			this.activity.startActivityForResult(intent, 105);
			return;
		}
		if (this.activity.productDetail == null) {
			ToastUtils.showToast(this.activity.context, "未获取到产品详情");
			return;
		}
		// With a cached, non-empty price list, the order screen opens with the product, the list
		// and the room name. Otherwise this room's prices are requested with progress shown.
		List<PriceResult> holder= this.activity.priceListsByRoomType.get(this.roomTypeId);
		if (holder != null && holder.size() > 0) {
			Intent intent = new Intent();
			intent.setClass(this.activity.context, ProductSingleOrderActivty.class);
			intent.putExtra("product", this.activity.productDetail);
			intent.putExtra("price_list", (Serializable) holder);
			intent.putExtra("room_type", this.roomType.getRoom_name());
			this.activity.startActivity(intent);
			return;
		}
		this.activity.requestRoomPrice(this.roomButton, this.roomType, true);
	}
}
