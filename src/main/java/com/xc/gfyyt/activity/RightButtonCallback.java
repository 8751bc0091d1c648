/*
 * Sets the detail screen's second right-hand button icon from a favorite lookup: the filled
 * collection icon for a favorite, and the plain one otherwise.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.OnBooleanResult;

final class RightButtonCallback implements OnBooleanResult {
    final ProductSingleDetailActivty activity;

    RightButtonCallback(ProductSingleDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean favoriteFlag) {
        if (favoriteFlag) {
            this.activity.setRight2Button(R.drawable.collection_ok);
        } else {
            this.activity.setRight2Button(R.drawable.collection);
        }
    }
}
