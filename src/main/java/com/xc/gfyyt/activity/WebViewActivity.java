/*
 * Shows the URL given in the "url" extra inside a WebViewMy, using the shared progress bar from
 * ApiConfig. Before the first load, and again when request 105 returns, the first stored member's
 * session id, mobile and uid are written as cookies. Back presses from the key or the left button
 * both go to the web view's own back handling.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.NumberProgressBar;
import com.xc.gfyyt.db.BaseDao;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.vo.MemberInfoMode;
import com.xc.gfyyt.web.WebViewMy;

import java.util.List;

public class WebViewActivity extends DetailActivity {
	private BaseDao<MemberInfoMode, Integer> memberDao;
	private MemberInfoMode memberInfo = null;
	public WebViewMy webView;
	private String url ;
	/**
	 * Static, so it holds the last URL opened by any instance of this screen.
	 */
	public static String currentUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		// 用来获取传递过来的Url
		url = getIntent().getExtras().getString("url");
		currentUrl = url;
		getIntent().getSerializableExtra("product");
		
		memberDao = new BaseDao<>(this, MemberInfoMode.class);
		webView = (WebViewMy) findViewById(R.id.web_view);

		// The shared bar is reset and given a maximum of 100 before the web view takes it over.
		NumberProgressBar proBar = ApiConfig.progressBar;
		proBar.reset();
		proBar.setMax(100);
		webView.init(this, currentUrl,proBar);
		// Cookies are synced before loadUrl so the first request already carries the session.
		syncSession();
		webView.loadUrl(url);

		setLeftButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.handleBack();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// A successful result 105 resyncs cookies and reloads, so the page sees the new session.
		case 105: {
			if (resultCode == Activity.RESULT_OK && data != null) {
				syncSession();
				webView.reload();
			}
			break;
		}
		case 108: // 扫码结果：打开扫到的链接
			if (resultCode == Activity.RESULT_OK && data != null) {
				webView.loadUrl(data.getStringExtra("result"));
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void syncSession() {
		// 用本地保存的会员信息同步Cookie
		List<MemberInfoMode> memberInfos = memberDao.queryAll();
		// Only the first stored member is used. With none stored, the method returns without
		// setting cookies.
		if (memberInfos != null && memberInfos.size() > 0) {
			memberInfo = memberInfos.get(0);
		}else {
			return;
		}
		// Cookies are also written only when a session id is stored.
		if (memberInfo != null && ApplicationWeekend.hasSessionId(context)) {
			AppUtils.syncCookies(context, "yooyo_sessid",
					ApplicationWeekend.getSessionId(context), "mobile",
					memberInfo.getMobile(), "uuid", memberInfo.getYooyo_uid());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only back-key downs are diverted to handleBack. Every other key goes to the default
		// handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: // 为了捕捉back键，并且使得不退出应用程序

				webView.handleBack();

				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
