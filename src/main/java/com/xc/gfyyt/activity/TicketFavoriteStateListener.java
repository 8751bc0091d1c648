/*
 * Shows the favorite state on the ticket detail screen's second right button: the pressed star
 * when the result is true and the plain star otherwise.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.OnBooleanResult;

final class TicketFavoriteStateListener implements OnBooleanResult {

	final ProductSticketDetailActivty owner;

	TicketFavoriteStateListener(ProductSticketDetailActivty owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(boolean result) {
		if (result)
			this.owner.setRight2Button(R.drawable.bar_star_press);
		else
			this.owner.setRight2Button(R.drawable.bar_star);
	}
}
