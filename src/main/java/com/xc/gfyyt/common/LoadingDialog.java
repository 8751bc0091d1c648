/*
 * Shows a progress dialog built from the dialog_loading layout and centred in its window. Its back
 * key also clears the shared loading state kept in ApiConfig.
 */
package com.xc.gfyyt.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;

/**
 * 网络请求对话框
 * */

public final class LoadingDialog extends ProgressDialog
{
    public LoadingDialog(Context context)
    {
      super(context);
    }

    protected final void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_loading);
      // The gravity is set after setContentView, once the window content exists.
      LoadingDialog.this.getWindow().setGravity(Gravity.CENTER);
    }
    
    /**
     * Back dismisses the shared ApiConfig dialog and clears the reference. It then cancels
     * requests for ApiConfig.currentActivity.
     */
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
      switch (keyCode)
      {
        case KeyEvent.KEYCODE_BACK:
	        	// The shared reference may point to this dialog or another one, and it is cleared
	        	// only if that dialog was showing.
	        	if (ApiConfig.loadingDialog!= null)
	    	      if (ApiConfig.loadingDialog.isShowing())
	    	      {
	    	    	  ApiConfig.loadingDialog.dismiss();
	    	    	  ApiConfig.loadingDialog = null;
	    	      }
	        	if (ApiConfig.httpManager != null)
	        	{
	        		// This runs even when no shared dialog was found.
	        		ApiConfig.httpManager.cancelRequests(ApiConfig.currentActivity);
	        	}
        		break;
      }
      // Every key, back included, still goes on to ProgressDialog's own handling afterwards.
      return super.onKeyDown(keyCode, event);
    }
}
