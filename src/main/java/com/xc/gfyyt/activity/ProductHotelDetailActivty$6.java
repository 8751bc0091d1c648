package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;

class ProductHotelDetailActivty$6 implements View.OnClickListener {
	final ProductHotelDetailActivty activity;

	ProductHotelDetailActivty$6(ProductHotelDetailActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		// Opens VIP sign-up. It is attached to the tip link shown to logged-in non-VIP users in
		// sale mode.
		this.activity.startActivity(new Intent(this.activity.context, JoinVipActivity.class));
	}
}
