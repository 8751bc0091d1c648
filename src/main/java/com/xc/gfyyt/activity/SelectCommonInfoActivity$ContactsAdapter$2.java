package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;

import com.xc.gfyyt.vo.ContactsVo;

/**
 * Row edit listener. It keeps the row's contact and sends it as the "contacts" extra, so
 * ContactsVo must be Serializable or Parcelable.
 */
class SelectCommonInfoActivity$ContactsAdapter$2 implements View.OnClickListener {

	final SelectCommonInfoAdapter adapter;
	private final ContactsVo contact;

	SelectCommonInfoActivity$ContactsAdapter$2(SelectCommonInfoAdapter adapter1, ContactsVo contactsvo) {

		adapter = adapter1;
		contact = contactsvo;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(adapter.activity.context, CommonInfoCompileActivity.class);
		intent.putExtra("type", adapter.activity.type);
		intent.putExtra("flag", 2); // 2代表编辑
		intent.putExtra("contacts", contact);
		adapter.activity.startActivity(intent);
	}
}
