/*
 * Updates ProductTourDetailActivty after a favorite toggle reports success; a failure changes
 * nothing. FavoriteRequest.useAltEndpoint picks the collection_ok or collection icon and the isAdd
 * extra on the launch intent. isLoaded is then flipped and decides the activity result.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.FavoriteRequest;
import com.xc.gfyyt.utils.OnBooleanResult;

final class TourDetailFavoriteToggleCallback implements OnBooleanResult {

    final ProductTourDetailActivty activity;

    TourDetailFavoriteToggleCallback(ProductTourDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            Intent intent = this.activity.getIntent();
            intent.getExtras().getInt("position", -1);
            if (FavoriteRequest.useAltEndpoint) {
                this.activity.setRight2Button(
                        R.drawable.collection_ok);
                intent.putExtra("isAdd", true);
            } else {
                this.activity.setRight2Button(
                        R.drawable.collection);
                intent.putExtra("isAdd", false);
            }
            // Because isLoaded is flipped, results alternate. Starting from false, the first
            // success sets it to true and returns RESULT_OK with the intent. A second success sets
            // it to false and returns RESULT_CANCELED with no data.
            if (this.activity.isLoaded) {
                this.activity.isLoaded = false;
            } else {
                this.activity.isLoaded = true;
            }
            if (this.activity.isLoaded) {
                this.activity.setResult(Activity.RESULT_OK, intent);
            } else {
                this.activity.setResult(Activity.RESULT_CANCELED);
            }
        }
    }
}
