/*
 * Moves the favorites pager, with smooth scrolling, to page 0 or 1 when the first or second tab
 * button is checked; other ids are ignored.
 */
package com.xc.gfyyt.activity;

import android.widget.RadioGroup;

import com.xc.gfyyt.R;

class FavoritesTabCheckListener implements RadioGroup.OnCheckedChangeListener {

	final MemberFavoriteActivity activity;

	FavoritesTabCheckListener(MemberFavoriteActivity layout) {
		super();
		activity = layout;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.tab_button_1:
			activity.viewPager.setCurrentItem(0, true);
			break;
		case R.id.tab_button_2:
			activity.viewPager.setCurrentItem(1, true);
			break;
		}

	}
}
