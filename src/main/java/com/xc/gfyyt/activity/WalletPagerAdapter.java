/*
 * Serves the wallet screen's fragments from a fixed list, one page per element in list order, and
 * reads the page count from the list's current size.
 */
package com.xc.gfyyt.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class WalletPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    final MemberWalletActivity activity;

    public WalletPagerAdapter(MemberWalletActivity layout, FragmentManager fm, List fragments) {
        super(fm);
        activity = layout;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The inherited result is the unchanged-position value, so a data-set change does not
        // replace fragments that were already created.
        return super.getItemPosition(object);
    }
}
