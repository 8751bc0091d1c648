/*
 * VIP area screen. One shared click listener serves a right-hand title button labelled to join VIP
 * and four tappable views, and each tap starts the matching screen.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;

public class VIPNewActivity extends ChanelActivity {
	private ImageView snappingIcon, preferentialIcon, coinIcon;
	private ClickListener clickListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip);
		// Created before the title bar and icons are wired, because all of them share this one
		// instance.
		clickListener = new ClickListener(this);
		setTitle("VIP专区");
		// The button is shown first, then given its text, colour and listener.
		setRight1Button(true);
		setRight1Button("加入VIP");
		setRight1ButtonColor(getResources().getColor(R.color.cyell));
		setRight1Button(clickListener);
		snappingIcon = (ImageView) findViewById(R.id.snapping_icon);
		preferentialIcon = (ImageView) findViewById(R.id.preferential_icon);
		coinIcon = (ImageView) findViewById(R.id.coin_icon);
		snappingIcon.setOnClickListener(clickListener);
		coinIcon.setOnClickListener(clickListener);
		preferentialIcon.setOnClickListener(clickListener);
		findViewById(R.id.vip_prerogative).setOnClickListener(clickListener);

	}

	/**
	 * Static nested class that holds an explicit activity reference and dispatches on the tapped
	 * view's id.
	 */
	private static class ClickListener implements View.OnClickListener {
		final VIPNewActivity activity;

		ClickListener(VIPNewActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Shared by the icon cases. The tvRight1 case builds its own Intent from the activity
			// itself rather than from activity.context.
			Intent intent = new Intent();
			switch (v.getId()) {

			case R.id.tvRight1:
				activity.startActivity(new Intent(activity,
						VipGuangfaActivity.class));
				break;

			case R.id.snapping_icon:
				intent.setClass(activity.context, SnappingActivity.class);
				activity.startActivity(intent);
				break;

			case R.id.preferential_icon:
				intent.setClass(activity.context, PreferentialActivity.class);
				activity.startActivity(intent);
				break;

			case R.id.coin_icon:
				intent.setClass(activity.context, CoinQuestionActivity.class);
				activity.startActivity(intent);
				break;

			// The prerogative link opens in WebViewActivity with ApiConfig.vipPrerogativeUrl as
			// the "url" extra. Ids with no case do nothing.
			case R.id.vip_prerogative:
				intent.setClass(activity.context, WebViewActivity.class);
				intent.putExtra("url", ApiConfig.vipPrerogativeUrl);
				activity.startActivity(intent);
				break;
			}
		}

	}
}
