/*
 * Delete-button listener for one contact row: it keeps the contact and row position it was created
 * with and passes both to the adapter's activity through deleteContact.
 */
package com.xc.gfyyt.activity;

import android.view.View;

import com.xc.gfyyt.vo.ContactsVo;

class ContactDeleteClickListener implements View.OnClickListener {
	final ContactAdapter adapter;
	private final ContactsVo contact;
	private final int position;

	ContactDeleteClickListener(ContactAdapter adapter,
			ContactsVo contactsVo, int position) {
		this.adapter = adapter;
		contact = contactsVo;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.deleteContact(contact, position);
	}
}
