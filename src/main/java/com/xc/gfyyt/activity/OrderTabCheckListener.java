/*
 * Moves the order pager, with smooth scrolling, to pages 0 through 3 when the first through fourth
 * tab button is checked; unknown ids are ignored. Together with OrderPageChangeListener it keeps
 * tabs and pages matched both ways.
 */
package com.xc.gfyyt.activity;

import android.widget.RadioGroup;

import com.xc.gfyyt.R;

class OrderTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final MemberOrderActivity activity;

    OrderTabCheckListener(MemberOrderActivity layout) {
        super();
        activity = layout;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.tab_button_1:
                activity.viewPager.setCurrentItem(0, true);
                return;
            case R.id.tab_button_2:
                activity.viewPager.setCurrentItem(1, true);
                return;
            case R.id.tab_button_3:
                activity.viewPager.setCurrentItem(2, true);
                return;
            case R.id.tab_button_4:
                activity.viewPager.setCurrentItem(3, true);
                return;
        }
    }
}
