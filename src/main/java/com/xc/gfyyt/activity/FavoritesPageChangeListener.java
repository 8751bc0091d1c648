/*
 * Keeps the favorites radio tabs in step with the pager: selecting page 0 or 1 checks the matching
 * tab button, and any other page leaves the tabs unchanged.
 */
package com.xc.gfyyt.activity;

import android.support.v4.view.ViewPager;

import com.xc.gfyyt.R;

class FavoritesPageChangeListener implements ViewPager.OnPageChangeListener {

    final MemberFavoriteActivity activity;

    FavoritesPageChangeListener(MemberFavoriteActivity layout) {
        super();
        activity = layout;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only two pages have tab buttons; FavoritesTabCheckListener maps them back the other way.
        switch (position) {
            case 0:
                activity.tabGroup.check(R.id.tab_button_1);
                return;
            case 1:
                activity.tabGroup.check(R.id.tab_button_2);
                return;
        }
    }
}
