/*
 * Splash screen run at launch. It goes fullscreen, saves a default city when none is set, and
 * prepares storage paths and shared managers. After one second it runs WelcomeConfigRunnable.
 * requestUrlMappings posts the request for URL mapping rules, whose reply goes to
 * UrlMappingCallback along with the mapping DAO. Umeng analytics is initialised here and told of
 * each resume and pause.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.db.UrlMappingDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.utils.StringUtils;

public class WelcomeActivity extends Activity {
	private Handler handler = new Handler();
	UrlMappingDao database;
	/**
	 * Defaults to true and is read from the "isLogin" preferences under the key "isFirst". Nothing
	 * in this class writes it.
	 */
	boolean isFirst  = true;
	SharedPreferences prefs = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置全屏显示
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature and the fullscreen flag come before setContentView, since Android
		// rejects window features requested after content is set.
		setContentView(R.layout.activity_welcome);
		
		// 如果SP中的城市为空，默认设置为广州
		String city_name = (String) PrefsUtils.getString2(this, "city_name");
		// A blank or missing saved city is replaced by the default.
		boolean blank = StringUtils.isBlank(city_name);
		if (blank) {
			PrefsUtils.putStrings(this, "city_name", "广州");
		}
		database = new UrlMappingDao(this);
		prefs = getSharedPreferences("isLogin", MODE_PRIVATE);
	    isFirst = prefs.getBoolean("isFirst", true);
	    AppUtils.initStoragePath(this, ApiConfig.imgCacheDirName,
				ApiConfig.imgDirName,isFirst);
	    ApiConfig.initManagers(this);
	    // The 1000 ms delay runs on the thread that created the handler with the activity, the
	    // main thread.
	    handler.postDelayed(
				new WelcomeConfigRunnable(this), 1000);
	    
	    //友盟统计
	    com.umeng.analytics.MobclickAgent.init(this);
		com.umeng.analytics.MobclickAgent.setDebugMode(false);
	}

	static void requestUrlMappings(WelcomeActivity activity, UrlMappingDao dao) {
		// Posts from=ANDROID and version=1. UrlMappingCallback gets both the activity and the DAO
		// to handle the reply.
		RequestParams params = new RequestParams(false);
		params.put("from", "ANDROID");
		params.put("version", "1");
		HttpClient.post(activity, ApiConfig.mappingRulesUrl, params,
				new UrlMappingCallback(activity, dao));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.welcome, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Umeng counts screen sessions from these paired onResume and onPause calls.
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	
	@Override
	  protected void onDestroy() {
		super.onDestroy();
	}
}
