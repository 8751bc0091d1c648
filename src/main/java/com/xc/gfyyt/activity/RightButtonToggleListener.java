/*
 * Sets the second right button's icon from a boolean result: true shows the collection_ok drawable
 * and false shows the plain collection drawable.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.OnBooleanResult;

final class RightButtonToggleListener implements OnBooleanResult {
	RightButtonToggleListener(ProductPackageDetailActivty ppdActivity) {
		this.activity = ppdActivity;
	}

	@Override
	public final void onResult(boolean result) {
		if (result)
			activity.setRight2Button(R.drawable.collection_ok);
		else
			activity.setRight2Button(R.drawable.collection);
	}

	final ProductPackageDetailActivty activity;
}
