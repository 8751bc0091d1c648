package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.FavoriteRequest;
import com.xc.gfyyt.utils.OnBooleanResult;

// Updates the favorite button and flips the result reported back to the caller.
final class FavoriteToggleCallback
  implements OnBooleanResult
{
  final ProductPackageDetailActivty.FavoriteListener listener;
  
  FavoriteToggleCallback(final ProductPackageDetailActivty.FavoriteListener parameFavoriteListener)
  {
    this.listener = parameFavoriteListener;
  }
  
  @Override
  public final void onResult(boolean success)
  {
    if (success)
    {
      Intent intent = this.listener.activity.getIntent();
      Bundle bundle = intent.getExtras();
      bundle.getInt("position", -1);
      // When true (just added), the selected icon is shown with isAdd true. When false, the normal
      // icon is shown with isAdd false.
      if (FavoriteRequest.useAltEndpoint)
      {
        this.listener.activity.setRight2Button(R.drawable.icon_sc_sel);
        intent.putExtra("isAdd", true);
        // loaded flips on every success, so two toggles return it to where it started.
        if (this.listener.activity.loaded) {
          this.listener.activity.loaded = false;
        } else {
          this.listener.activity.loaded = true;
        }
      }
      else
      {
        this.listener.activity.setRight2Button(R.drawable.icon_sc_normal);
        intent.putExtra("isAdd", false);
        if (this.listener.activity.loaded) {
          this.listener.activity.loaded = false;
        } else {
          this.listener.activity.loaded = true;
        }
      }
      // When loaded is true after the flip, RESULT_OK is set with the intent; otherwise
      // RESULT_CANCELED.
      if (this.listener.activity.loaded) {
        this.listener.activity.setResult(Activity.RESULT_OK, this.listener.activity.getIntent());
      } else {
        this.listener.activity.setResult(Activity.RESULT_CANCELED);
      }
    }
  }
}
