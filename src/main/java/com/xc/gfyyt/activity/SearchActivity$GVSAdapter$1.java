package com.xc.gfyyt.activity;

import android.view.View;

class SearchActivity$GVSAdapter$1 implements View.OnClickListener {
	
	private final String keyword;
	final GVSAdapter adapter;
	
	SearchActivity$GVSAdapter$1(GVSAdapter adapter, String keyword) {
		this.adapter = adapter;
		this.keyword = keyword;
	}
	
	@Override
	public void onClick(View view) {
		// Tapping a hot word starts a fresh keyword search, resetting paging and results.
		SearchActivity.searchKeyword(adapter.activity, keyword);
	}
	
}
