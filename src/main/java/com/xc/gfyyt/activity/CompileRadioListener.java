/*
 * Records on the activity the gender chosen in the radio group.
 */
package com.xc.gfyyt.activity;

import android.widget.RadioGroup;

import com.xc.gfyyt.R;

final class CompileRadioListener implements RadioGroup.OnCheckedChangeListener {
	final CommonInfoCompileActivity activity;

	CompileRadioListener(CommonInfoCompileActivity activity) {
		this.activity = activity;
	}

	public final void onCheckedChanged(RadioGroup radiogroup, int i) {
		// The male button maps to 0 and the female button to 1. Any other checked id leaves gender
		// unchanged.
		switch (i) {
		case R.id.maleRadioButton:
			activity.gender = 0;
			break;
		case R.id.femaleRadioButton:
			activity.gender = 1;
			break;
		}
	}
}
