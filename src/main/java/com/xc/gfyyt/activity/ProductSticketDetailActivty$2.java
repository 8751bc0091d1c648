package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.utils.FavoriteRequest;

/**
 * Favorite button. Logged-out users are sent to login instead.
 */
class ProductSticketDetailActivty$2 implements View.OnClickListener {
	final ProductSticketDetailActivty activity;
	@Override
	public void onClick(View view) {
		if (!ApplicationWeekend.hasSessionId(activity.context)) {
			Intent intent = new Intent();
			intent.setClass(activity.context, LoginActivity.class);
			// Login is started without a result, so the favorite is not toggled afterwards and the
			// user must tap again.
			intent.putExtra("trunFlag", 200);
			activity.startActivity(intent);
		} else {
			FavoriteRequest.toggleFavorite(
					Long.toString(activity.productId),
					activity.context,
					new ToggleResultListener(this));
		}
	}

	ProductSticketDetailActivty$2(ProductSticketDetailActivty productSticketDetailActivty) {
		activity = productSticketDetailActivty;
	}
}
