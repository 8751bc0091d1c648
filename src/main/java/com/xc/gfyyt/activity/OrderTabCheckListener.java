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
        // Tab ids map to pager pages 0 to 3 in the same order as OrderPageChangeListener. Unknown
        // ids are ignored.
        switch (checkedId) {
            case R.id.order_all_tab:
                activity.viewPager.setCurrentItem(0, true);
                return;
            case R.id.order_topay_tab:
                activity.viewPager.setCurrentItem(1, true);
                return;
            case R.id.order_paid_tab:
                activity.viewPager.setCurrentItem(2, true);
                return;
            case R.id.order_complete_tab:
                activity.viewPager.setCurrentItem(3, true);
                return;
        }
    }
}
