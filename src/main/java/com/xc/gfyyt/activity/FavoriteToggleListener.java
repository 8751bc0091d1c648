/*
 * Reacts to the result of a favorite request from the hotel detail screen. On success it swaps the
 * button icon and writes isAdd into the activity's intent, choosing between them by
 * FavoriteRequest.useAltEndpoint. It then flips the activity's loaded flag and sets the activity
 * result from the new value.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.FavoriteRequest;
import com.xc.gfyyt.utils.OnBooleanResult;

final class FavoriteToggleListener implements OnBooleanResult {
    final ProductHotelDetailActivty.FavoriteButtonClickListener host;

    FavoriteToggleListener(ProductHotelDetailActivty.FavoriteButtonClickListener listener) {
        host = listener;
    }

    @Override
    public final void onResult(boolean flag) {
        // A false result changes nothing: the icon, the intent extras and the activity result stay
        // as they were.
        if (flag) {
            // The activity's launching intent is reused as the result intent, so isAdd is written
            // into it.
            Intent intent = host.activity.getIntent();
            intent.getExtras().getInt("position", -1);
            if (FavoriteRequest.useAltEndpoint) {
                host.activity.setRight2Button(R.drawable.collection_ok);
                intent.putExtra("isAdd", true);
            } else {
                host.activity.setRight2Button(R.drawable.collection);
                intent.putExtra("isAdd", false);
            }
            // Toggles loaded, so two successful results in a row bring it back to where it
            // started, e.g. false to true to false.
            if (host.activity.loaded) {
                host.activity.loaded = false;
            } else {
                host.activity.loaded = true;
            }
            // RESULT_OK with isAdd is set only when loaded is now true. Otherwise the result
            // is RESULT_CANCELED.
            if (host.activity.loaded) {
                host.activity.setResult(Activity.RESULT_OK, intent);
            } else {
                host.activity.setResult(Activity.RESULT_CANCELED);
            }
        }
    }
}
