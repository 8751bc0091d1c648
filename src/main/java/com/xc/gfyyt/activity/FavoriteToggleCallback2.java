package com.xc.gfyyt.activity;

import android.content.Intent;

import com.xc.gfyyt.utils.FavoriteRequest;
import com.xc.gfyyt.utils.OnBooleanResult;

/**
 * Handles a favorite toggle result, and nothing changes when the request reports false.
 */
final class FavoriteToggleCallback2 implements OnBooleanResult {
    final ProductSingleDetailActivty2 owner;

    FavoriteToggleCallback2(ProductSingleDetailActivty2 listener) {
        this.owner = listener;
    }

    @Override
    public final void onResult(boolean state) {
        if (state) {
            Intent intent = this.owner.activity.getIntent();
            intent.getExtras().getInt("position", -1);
            // The endpoint flag picks both the icon and the isAdd extra returned to the caller.
            if (FavoriteRequest.useAltEndpoint) {
                this.owner.activity.setRight2Button(2130837588);
                intent.putExtra("isAdd", true);
            } else {
                this.owner.activity.setRight2Button(2130837587);
                intent.putExtra("isAdd", false);
            }
            // pendingFlag flips on each successful toggle, so two toggles cancel out.
            if (this.owner.activity.pendingFlag) {
                this.owner.activity.pendingFlag = false;
            } else {
                this.owner.activity.pendingFlag = true;
            }
            // The result is OK with the updated intent only after an odd number of toggles, and
            // canceled otherwise.
            if (this.owner.activity.pendingFlag) {
                this.owner.activity.setResult(-1, intent);
            } else {
                this.owner.activity.setResult(0);
            }
        }
    }
}
