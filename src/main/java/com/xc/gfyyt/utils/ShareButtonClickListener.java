/*
 * Opens the share popup of a DetailActivity when the attached view is clicked, passing the title
 * and content captured at construction.
 */
package com.xc.gfyyt.utils;

import android.app.Activity;
import android.view.View;

import com.xc.gfyyt.activity.DetailActivity;

class ShareButtonClickListener implements View.OnClickListener {
   final ShareButtonRunnable shareButtonRunnable;
   private final Activity activity;
   private final String title;
   private final String content;

   ShareButtonClickListener(ShareButtonRunnable shareButtonRunnable, Activity activity, String title, String content) {
      this.shareButtonRunnable = shareButtonRunnable;
      this.activity = activity;
      this.title = title;
      this.content = content;
   }

   /**
    * The stored activity must be a DetailActivity; any other type makes the cast throw
    * ClassCastException on click.
    */
   @Override
   public void onClick(View v) {
      ((DetailActivity)this.activity).showSharePopup(this.title, this.content);
   }
}
