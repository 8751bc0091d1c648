/*
 * Caches a row's ImageView so FoundListAdapter avoids repeated lookups.
 */
package com.xc.gfyyt.activity;

import android.widget.ImageView;

final class FoundViewHolder
{
	public ImageView image;
	final FoundListAdapter adapter;

	FoundViewHolder(FoundListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
