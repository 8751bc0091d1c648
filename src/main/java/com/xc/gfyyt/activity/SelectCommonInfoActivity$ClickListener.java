package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;

import com.xc.gfyyt.R;

/**
 * Opens CommonInfoCompileActivity with the current type. flag 1 adds and flag 2 edits; neither
 * branch sends a contact.
 */
class SelectCommonInfoActivity$ClickListener implements View.OnClickListener {

	final SelectCommonInfoActivity activity;

	SelectCommonInfoActivity$ClickListener(SelectCommonInfoActivity selectcommoninfoactivity) {

		activity = selectcommoninfoactivity;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent();
		switch (view.getId()) {
			case R.id.select_contact_add_layout:
				intent.setClass(activity.context, CommonInfoCompileActivity.class);
				intent.putExtra("type", activity.type);
				intent.putExtra("flag", 1); // 1代表新增
				activity.startActivity(intent);
				break;

			case R.id.contact_edit_layout:
				intent.setClass(activity.context, CommonInfoCompileActivity.class);
				intent.putExtra("type", activity.type);
				intent.putExtra("flag", 2); // 2代表编辑
				activity.startActivity(intent);
				break;

			// Clicks from any other view are ignored.
			default:
				break;
		}
	}
}
