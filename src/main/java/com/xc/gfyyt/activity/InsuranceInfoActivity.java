/*
 * Shows the insurance information layout under a fixed title and has no other behaviour.
 */
package com.xc.gfyyt.activity;

import android.os.Bundle;

import com.xc.gfyyt.R;

/**
 * 保险信息
 */
public class InsuranceInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.insurance_info);
		this.setTitle("保障");
	}

}
