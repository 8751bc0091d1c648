package com.xc.gfyyt.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Download button handler; the context, url and dialog are captured at construction.
 */
class UpdateUtils$3 implements View.OnClickListener {
   final UpdateUtils updateUtils;
   private final boolean silent;
   private final Context context;
   private final String url;
   private final AlertDialog dialog;

   UpdateUtils$3(UpdateUtils updateUtils, boolean silent, Context context, String url, AlertDialog dialog) {
      this.updateUtils = updateUtils;
      this.silent = silent;
      this.context = context;
      this.url = url;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      // When silent, the click does nothing and the dialog stays open. Otherwise, the silent flag
      // passed on below is always false.
      if(!this.silent) {
         this.updateUtils.downloadInBackground(this.context, this.url, this.silent);
         this.dialog.dismiss();
         com.umeng.analytics.MobclickAgent.onEvent(this.context, "DOWNLOAD_UPDATE");
      }

   }
}
