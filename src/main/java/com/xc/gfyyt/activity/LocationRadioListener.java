/*
 * Travel mode switch on the location screen: checking the bus, car or walk button asks
 * LocationActivity to plan a route with that button's id; other ids are ignored.
 */
package com.xc.gfyyt.activity;

import android.widget.RadioGroup;

import com.xc.gfyyt.R;

final class LocationRadioListener implements RadioGroup.OnCheckedChangeListener {
	final LocationActivity activity;

	LocationRadioListener(LocationActivity context) {
		activity = context;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.rb_location_user_bus
				|| checkedId == R.id.rb_location_user_car
				|| checkedId == R.id.rb_location_user_walk) {
			activity.planRoute(checkedId);
		}
	}
}
