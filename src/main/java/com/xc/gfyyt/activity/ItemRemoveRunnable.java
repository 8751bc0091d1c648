/*
 * Hides the loading indicator, then removes the contact at the given index from the activity's
 * contact list and refreshes its adapter so the row disappears.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.net.HttpClient;

class ItemRemoveRunnable implements Runnable {

	final CommonInfoCallback owner;
	private final int position;

	ItemRemoveRunnable(CommonInfoCallback owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void run() {
		HttpClient.dismissLoading(owner.activity);
		owner.activity.contacts.remove(position);
		owner.activity.contactAdapter.notifyDataSetChanged();
	}
}
