/*
 * Lets the user pick which saved list to open. Both text views share one click handler, which
 * opens CommonInfoActivity with a type extra.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xc.gfyyt.R;

/**
 * 常用信息：选常用旅客或常用联系人，进入对应的列表
 */
public class CommonInfoSelectActivity extends DetailActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_select);
		setTitle("常用信息");
		findViewById(R.id.tv_passenger).setOnClickListener(this);
		findViewById(R.id.tv_contacts).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, CommonInfoActivity.class);
		// type 1 为联系人，2 为旅客
		intent.putExtra("type", v.getId() == R.id.tv_passenger ? 2 : 1);
		startActivity(intent);
	}
}
