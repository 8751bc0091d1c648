/*
 * Stores the chosen gender in the activity's gender field as the Chinese word for male or female
 * when the matching radio is checked; any other id leaves it unchanged.
 */
package com.xc.gfyyt.activity;

import android.widget.RadioGroup;

import com.xc.gfyyt.R;

final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MemberDetailUpdateActivity activity;

    GenderCheckedListener(final MemberDetailUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
        case R.id.male_radio:
            activity.gender = "男";
            break;
        case R.id.female_radio:
            activity.gender = "女";
            break;
        }
    }
}
