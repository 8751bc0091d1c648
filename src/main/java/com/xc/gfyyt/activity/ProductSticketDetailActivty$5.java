package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the VIP sign-up screen from the flash-sale prompt shown to logged-in non-VIP users.
 */
class ProductSticketDetailActivty$5 implements View.OnClickListener {
	final ProductSticketDetailActivty activity;

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity.context, JoinVipActivity.class);
		activity.startActivity(intent);
	}

	ProductSticketDetailActivty$5(ProductSticketDetailActivty activty)
	{
		activity = activty;
	}
}
