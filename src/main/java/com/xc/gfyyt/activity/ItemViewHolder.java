/*
 * Caches the three text views and the checked-background layout of one contact row, looked up once
 * from the row view at construction.
 */
package com.xc.gfyyt.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xc.gfyyt.R;

final class ItemViewHolder {
	final ContactAdapter owner;

	public RelativeLayout layout;

	TextView firstText;
	TextView secondText;
	TextView thirdText;

	ItemViewHolder(ContactAdapter owner, View convertView) {
		this.owner = owner;
		// The three text fields hold the row's name, phone and contact_mac views, in that order.
		this.firstText = ((TextView) convertView.findViewById(R.id.tv_contact_name));
		this.secondText = ((TextView) convertView.findViewById(R.id.tv_contact_phone));
		this.thirdText = ((TextView) convertView.findViewById(R.id.tv_contact_mac));
		this.layout = ((RelativeLayout) convertView.findViewById(R.id.contact_checked_bg));
	}
}
