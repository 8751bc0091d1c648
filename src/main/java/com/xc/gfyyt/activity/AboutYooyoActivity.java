/*
 * Builds the about screen: it sets the title, shows the installed version name in the version
 * label, and gives one shared click listener to five text views. The listener switches on the
 * tapped view's id to open the phone dialer, open one of three in-app pages, or start an update
 * check on a background thread. The version name is read from the package manager once, while the
 * activity is being created.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.DeviceInfoTask;
import com.xc.gfyyt.utils.ToastUtils;

public class AboutYooyoActivity extends DetailActivity {
	private TextView versionText, hotlineView, commonQuestionView, introductionView, introsView,checkUpdateView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_yooyo);
		setTitle("关于优游");
		// One listener instance serves every clickable view; onClick tells them apart only by view
		// id.
		OnClickListener onClickListener = new OnClickListener();
		versionText = (TextView) findViewById(R.id.version);
		hotlineView = (TextView) findViewById(R.id.hotlineTextView);
		commonQuestionView = (TextView) findViewById(R.id.commonQuestionTextView);
		introductionView = (TextView) findViewById(R.id.introductionTextView);
		introsView = (TextView) findViewById(R.id.intros);
		checkUpdateView = (TextView) findViewById(R.id.check_update);
		hotlineView.setOnClickListener(onClickListener);
		checkUpdateView.setOnClickListener(onClickListener);
		commonQuestionView.setOnClickListener(onClickListener);
		// For example, a versionName of "2.1" produces the label prefix followed by "V2.1".
		versionText.setText( "版本号：" +"V" + getVersionName() );
		introsView.setOnClickListener(onClickListener);
		introductionView.setOnClickListener(onClickListener);
	}

	private class OnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			// A new intent is built on each click, so an action or target class set in one case
			// cannot carry over to the next tap.
			Intent intent = new Intent();
			switch (arg0.getId()) {
			case R.id.hotlineTextView:
				// ACTION_DIAL only opens the dialer with the number filled in; the user still has
				// to place the call.
				intent.setAction(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:4000000000"));
				startActivity(intent);
				break;

			case R.id.introductionTextView:
				// context is set to this activity by BaseActivity.setContentView, which onCreate
				// has already called before any click can arrive.
				intent.setClass(context, IntroductionActivity.class);
				startActivity(intent);
				break;

			case R.id.commonQuestionTextView:
				intent.setClass(AboutYooyoActivity.this,CommonQuestionActivity.class);
				startActivity(intent);
				break;
			case R.id.intros:
				intent.setClass(context, IntrosActivity.class);
				// Tags the launch with the source screen name under the "flag" extra.
				intent.putExtra("flag", "aboutYooyo");
				startActivity(intent);
				break;
			case R.id.check_update:
				// The check runs off the UI thread, and the toast appears at once, before any
				// result comes back.
				new Thread(new DeviceInfoTask(context, true)).start();
				ToastUtils.showToast(context,"正在获取最新版本信息...");
				break;
			}
		}

	}

	/**
	 * 获取应用在用于版本名称
	 */
	private String getVersionName() {
		PackageManager pm = getPackageManager();
		PackageInfo pi = null;
		try {
			// Flags 0 requests only the basic package info, which already includes versionName.
			pi = pm.getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pi.versionName;
	}

}
