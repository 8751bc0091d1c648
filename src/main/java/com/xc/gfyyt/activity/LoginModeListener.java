/*
 * Switches the login screen between quick phone login and member login: the checked radio id picks
 * a fresh fragment that replaces whatever is in id_content, and the matching button's label is set
 * from a string resource.
 */
package com.xc.gfyyt.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.xc.gfyyt.R;

final class LoginModeListener implements RadioGroup.OnCheckedChangeListener {
	final LoginActivity activity;
	private final RadioButton startButton;
	private final RadioButton memberButton;

	LoginModeListener(LoginActivity context, RadioButton quickStart,
			RadioButton Button_TAG_Member) {
		activity = context;
		startButton = quickStart;
		memberButton = Button_TAG_Member;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		Fragment _Fragment;
		switch (checkedId) {
		default:
			// Unknown ids return before any transaction, so the current fragment stays.
			return;
		case R.id.phone_radio:
			startButton.setText(activity.getString(R.string.quickid));
			_Fragment = new FragmentQuickLogin();
			break;
		case R.id.email_radio:
			memberButton.setText(activity.getString(R.string.memberid));
			_Fragment = new FragmentMemberLogin();
		}
		// A new fragment is built on every switch, so returning to a mode shows a fresh form
		// rather than the earlier one.
		FragmentTransaction _FragmentTransaction = activity.fragmentManager
				.beginTransaction();
		_FragmentTransaction.replace(R.id.id_content, _Fragment);
		_FragmentTransaction.commit();
	}
}
