/*
 * Keeps the four order tab buttons in step with the pager by checking the button that matches the
 * selected page, 0 to 3; any other page leaves the tabs alone. OrderTabCheckListener handles the
 * opposite direction.
 */
package com.xc.gfyyt.activity;

import android.support.v4.view.ViewPager;

import com.xc.gfyyt.R;

class OrderPageChangeListener implements ViewPager.OnPageChangeListener {

	final MemberOrderActivity activity;

	OrderPageChangeListener(MemberOrderActivity layout) {
		super();
		activity = layout;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			activity.tabGroup.check(R.id.tab_button_1);
			break;
		case 1:
			activity.tabGroup.check(R.id.tab_button_2);
			break;
		case 2:
			activity.tabGroup.check(R.id.tab_button_3);
			break;
		case 3:
			activity.tabGroup.check(R.id.tab_button_4);
			break;
		}
	}
}
