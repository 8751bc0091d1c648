package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.utils.FavoriteRequest;

class ProductHotelDetailActivty$2 implements View.OnClickListener {
	final ProductHotelDetailActivty activity;

	ProductHotelDetailActivty$2(ProductHotelDetailActivty activty) {
		this.activity = activty;
	}

	public void onClick(View paramView) {
		// Favouriting needs a session. Login is opened with flag 200 through startActivity, so no
		// result comes back to onActivityResult.
		if (!ApplicationWeekend.hasSessionId(this.activity.context)) {
			Intent intent = new Intent();
			intent.setClass(activity.context, LoginActivity.class);
			intent.putExtra("trunFlag", 200);
			activity.startActivity(intent);
			return;
		}
		String id = Long.toString(this.activity.productId);
		FavoriteRequest.toggleFavorite(id, this.activity.context, new FavoriteToggleListener(this));
		
	}
}
