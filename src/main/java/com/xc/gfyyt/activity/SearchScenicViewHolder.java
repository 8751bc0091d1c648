/*
 * Holds the views of one search result row, so SearchScenicAdapter finds them once per inflated
 * row; distanceView is set at bind time instead.
 */
package com.xc.gfyyt.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SearchScenicViewHolder {
	ImageView imageView;
	TextView nameView;
	TextView addressView;
	TextView priceView;
	TextView perPersonView;
	TextView labelView;
	TextView distanceView;
	LinearLayout tagLayout;
	
	final SearchScenicAdapter adapter;
	
	SearchScenicViewHolder(SearchScenicAdapter adapter){
		this.adapter = adapter;
	}
	
}
