/*
 * Join-VIP page for the "guangfa" channel. The process button opens UseProcessActivity with that
 * channel, and the agreement button shows ApiConfig.thirdPartnerFaqUrl in WebViewActivity.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;

public class VipGuangfaActivity extends DetailActivity {
	private TextView processButton, agreementButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_guangfa);
		setTitle("加入VIP会员");
		processButton = (TextView) findViewById(R.id.process_button);
		processButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// UseProcessActivity receives "guangfa" here. The sibling pages differ only in
				// this value, their layout and the FAQ field they open.
				intent.putExtra("channel", "guangfa");
				intent.setClass(context, UseProcessActivity.class);
				startActivity(intent);
			}
		});
		agreementButton = (TextView) findViewById(R.id.agreement_button);
		agreementButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// This page uses the third partner FAQ field, passed under the "url" key that
				// WebViewActivity reads.
				intent.putExtra("url", ApiConfig.thirdPartnerFaqUrl);
				intent.setClass(context, WebViewActivity.class);
				startActivity(intent);
			}
		});
	}
}
