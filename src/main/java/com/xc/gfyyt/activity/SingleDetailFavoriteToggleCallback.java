/*
 * Handles the result of a favorite toggle on the detail screen, and only a true result acts. The
 * icon and the "isAdd" extra follow FavoriteRequest.useAltEndpoint, and pendingFlag flips. The
 * activity result is set to OK with the intent when the flag ends up true, and to CANCELED when it
 * ends up false.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.FavoriteRequest;
import com.xc.gfyyt.utils.OnBooleanResult;

final class SingleDetailFavoriteToggleCallback implements OnBooleanResult {
    final ProductSingleDetailActivty activity;

    SingleDetailFavoriteToggleCallback(ProductSingleDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean state) {
        if (state) {
            Intent intent = this.activity.getIntent();
            intent.getExtras().getInt("position", -1);
            if (FavoriteRequest.useAltEndpoint) {
                this.activity.setRight2Button(R.drawable.collection_ok);
                intent.putExtra("isAdd", true);
            } else {
                this.activity.setRight2Button(R.drawable.collection);
                intent.putExtra("isAdd", false);
            }
            // Because the flag flips on each call, an odd number of successful toggles returns OK,
            // while an even number, such as two, returns CANCELED.
            if (this.activity.pendingFlag) {
                this.activity.pendingFlag = false;
            } else {
                this.activity.pendingFlag = true;
            }
            if (this.activity.pendingFlag) {
                this.activity.setResult(Activity.RESULT_OK, intent);
            } else {
                this.activity.setResult(Activity.RESULT_CANCELED);
            }
        }
    }
}
