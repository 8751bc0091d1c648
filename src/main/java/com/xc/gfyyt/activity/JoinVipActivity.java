/*
 * Lists four ways to join VIP. Each entry layout gets the same VipEntryClickListener, which opens
 * the matching page by view id.
 */
package com.xc.gfyyt.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.xc.gfyyt.R;

/**
 * 加入VIP会员
 */
public class JoinVipActivity extends DetailActivity {
	
	private LinearLayout dianxinLayout;
	private LinearLayout renbaoLayout;
	private LinearLayout guangfaLayout;
	private LinearLayout yidongLayout;
	private VipEntryClickListener clickListener;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_vip);
		setTitle("加入VIP会员");
		
		// Each id must exist in activity_join_vip; otherwise findViewById returns null and setting
		// the listener below throws.
		dianxinLayout = (LinearLayout) findViewById(R.id.dianxin);
		renbaoLayout = (LinearLayout) findViewById(R.id.renbao);
		guangfaLayout = (LinearLayout) findViewById(R.id.guangfa);
		yidongLayout = (LinearLayout) findViewById(R.id.yidong);
		
		clickListener = new VipEntryClickListener(this);
		
		dianxinLayout.setOnClickListener(clickListener);
		renbaoLayout.setOnClickListener(clickListener);
		guangfaLayout.setOnClickListener(clickListener);
		yidongLayout.setOnClickListener(clickListener);
	}
	
}
