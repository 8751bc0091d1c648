/*
 * Appends one page of contact results to the owner activity's list and refreshes the empty hint,
 * the adapter and the list view; a failed result changes nothing.
 */
package com.xc.gfyyt.activity;

import android.view.View;

import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;

import java.util.List;

final class PageResultUpdater implements Runnable {

	PageResultUpdater(ContactsListCallback owner,
            RestResult restResult) {
		super();
		this.owner = owner;
		this.result = restResult;
	}

	@SuppressWarnings("unchecked")
	public final void run() {
		if (!result.isFailed()) {
            // Items are appended rather than replaced, so successive pages accumulate. The empty
            // hint shows only if the list is still empty after appending, for example when the
            // first page has no items.
            List orders = ((Page) result.getData()).getResult();
            owner.activity.contacts.addAll(orders);
            if (owner.activity.contacts.size() <= 0) {
                owner.activity.emptyHintView.setVisibility(View.VISIBLE);
            } else {
                owner.activity.emptyHintView.setVisibility(View.GONE);
            }
            owner.activity.contactAdapter.notifyDataSetChanged();
            owner.activity.listView.setVisibility(View.VISIBLE);
            owner.activity.listView.postInvalidate();
        }
	}

	private final RestResult result;
	final ContactsListCallback owner;
}
