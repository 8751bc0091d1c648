/*
 * Sets the detail screen's second right-hand button icon from a boolean result: collection_ok when
 * true, collection when false.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.OnBooleanResult;

final class FavoriteStateListener implements OnBooleanResult {
    final ProductHotelDetailActivty activity;

    FavoriteStateListener(ProductHotelDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean flag) {
        if (flag) {
            activity.setRight2Button(R.drawable.collection_ok);
        } else {
            activity.setRight2Button(R.drawable.collection);
        }
    }
}
