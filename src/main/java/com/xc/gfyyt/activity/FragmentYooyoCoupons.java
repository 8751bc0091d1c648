/*
 * Shows the static coupons page layout and keeps no state.
 */
package com.xc.gfyyt.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xc.gfyyt.R;

public class FragmentYooyoCoupons extends Fragment {

	public static FragmentYooyoCoupons newInstance() {
		FragmentYooyoCoupons f = new FragmentYooyoCoupons();
		return f;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.coupons_page, null);
		return layout;
	}
	
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
