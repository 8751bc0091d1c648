package com.xc.gfyyt.utils;

import android.app.AlertDialog;
import android.view.View;

/**
 * Closes the dialog only; no download or event is triggered.
 */
class UpdateUtils$2 implements View.OnClickListener {
   final UpdateUtils updateUtils;
   private final AlertDialog dialog;

   UpdateUtils$2(UpdateUtils updateUtils, AlertDialog dialog) {
      this.updateUtils = updateUtils;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      this.dialog.dismiss();
   }
}
