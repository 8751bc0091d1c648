/*
 * Click listener that finishes the activity it was built with; BaseActivity attaches it to the
 * top-left button as the default back action.
 */
package com.xc.gfyyt.activity;

import android.view.View;

class BackClickAction implements View.OnClickListener {
	final BaseActivity activity;

	BackClickAction(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
