package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

final class AgreeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final XieyiInfoActivity activity ;

	AgreeCheckedListener(XieyiInfoActivity activity) {
		this.activity=activity;
	}

	public final void onCheckedChanged(CompoundButton buttonView, boolean flag) {
		// Only checking the box closes the screen, with RESULT_OK and sure=true. Unchecking
		// does nothing.
		if (flag) {
			Intent intent = new Intent();
			intent.putExtra("sure", true);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
