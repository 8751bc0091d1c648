/*
 * Handles the favorite toggle result on the ticket detail screen. On a true result,
 * FavoriteRequest.useAltEndpoint decides both the star icon and the result code, then showCoin is
 * flipped. When showCoin ends up false, the result is replaced with RESULT_CANCELED. A false
 * result does nothing.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.FavoriteRequest;
import com.xc.gfyyt.utils.OnBooleanResult;

final class ToggleResultListener implements OnBooleanResult {
	final ProductSticketDetailActivty.FavoriteListener holder;

	ToggleResultListener(ProductSticketDetailActivty.FavoriteListener holder) {
		this.holder = holder;
	}

	public final void onResult(boolean result) {
		Intent intent;
		if (result) {
			intent = this.holder.activity.getIntent();
			intent.getExtras().getInt("position", -1);
			if (FavoriteRequest.useAltEndpoint) {
				this.holder.activity.setRight2Button(R.drawable.bar_star_press);
				this.holder.activity.setResult(Activity.RESULT_OK, intent);
			} else {
				this.holder.activity.setRight2Button(R.drawable.bar_star);
				// The result code 1 equals Activity.RESULT_FIRST_USER, while RESULT_OK is -1.
				this.holder.activity.setResult(1, intent);
			}
			if (this.holder.activity.showCoin) {
				this.holder.activity.showCoin = false;
			} else {
				this.holder.activity.showCoin = true;
			}
			if (!this.holder.activity.showCoin) {
				this.holder.activity.setResult(Activity.RESULT_CANCELED);
			}
		}

	}
}
