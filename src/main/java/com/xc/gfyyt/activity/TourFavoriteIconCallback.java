/*
 * Sets ProductTourDetailActivty's second right button to collection_ok when the result is true and
 * to collection otherwise. TourProductDetailCallback passes it to FavoriteRequest.addFavorite.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.OnBooleanResult;

final class TourFavoriteIconCallback implements OnBooleanResult {

    final ProductTourDetailActivty activity;

    TourFavoriteIconCallback(ProductTourDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            this.activity.setRight2Button(R.drawable.collection_ok);
        } else {
            this.activity.setRight2Button(R.drawable.collection);
        }
    }

}
