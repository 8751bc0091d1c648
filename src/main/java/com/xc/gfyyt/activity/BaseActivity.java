/*
 * Base screen for the app. It overrides setContentView to wrap each subclass layout in a shared
 * frame with a top bar (back button, title, two right buttons, progress bar) and an optional
 * bottom tab bar, and then configures the image loader. Subclasses must call setHasBootom before
 * setContentView, and the title and button helpers work only after setContentView, because they
 * use views and res that it assigns. The lifecycle overrides keep the static ApiConfig state in
 * step: they register and unregister the activity stack entry, cancel HTTP requests, release the
 * progress bar and loading dialog, and report resume and pause to analytics.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;
import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.MainActivity;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.NumberProgressBar;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.utils.ViewServerHelper;

import java.io.File;

public class BaseActivity extends Activity {
	/**
	 * Assigned to this in setContentView, so it stays null until a subclass calls that method.
	 */
	public Context context;

	public RelativeLayout layoutTop;
	private Button btnLeft, btnRight1, btnRight2;
	private TextView tvTitle;

	public ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Built at the end of setContentView and null before that.
	 */
	public DisplayImageOptions options;

	public ApplicationWeekend app;
	public Resources res;

	private LinearLayout layoutBztj,layoutBottom;
	/**
	 * Defaults to false; setContentView reads it to decide whether to build the bottom bar, and
	 * onResume reads it to decide whether to check a tab.
	 */
	private boolean hasBootom;

	private RadioGroup rgBottom;
	private RadioButton rbIndex, rbFound, rbVip, rbMine;
	/**
	 * Assigned only when the bottom bar is built, which is why onResume checks it for null.
	 */
	private TabNavigationListener bottomCheckedListener;

	@SuppressLint("InflateParams")
	@Override
	public void setContentView(int layoutResID) {
		// Window features must be requested before any content view is set, so this runs first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The window registered here is removed again in onDestroy.
		initViewServer();
		context = this;
		View v = null;
		LayoutInflater mInflater = LayoutInflater.from(this);
		// Only MainActivity gets the variant layout with layoutBztj; on every other screen that
		// field stays null, so setLayoutBztj and getLayoutBztj are meant for MainActivity.
		if (context instanceof MainActivity) {
			v = mInflater.inflate(R.layout.base_activity_min, null);
			layoutBztj = (LinearLayout) v.findViewById(R.id.layoutTuikuanBztj);
		}else{
			v = mInflater.inflate(R.layout.base_activity, null);
		}
		v.bringToFront();
		RelativeLayout content = (RelativeLayout) v
				.findViewById(R.id.relativelayout_base_body);
		// The subclass layout is inflated without a parent and inserted at index 0 of the body, so
		// it draws beneath any siblings already in the base layout.
		View item_content = mInflater.inflate(layoutResID, null);
		content.addView(item_content, 0, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// 顶部
		layoutTop = (RelativeLayout) v.findViewById(R.id.relativeLayoutTop);
		btnLeft = (Button) layoutTop.findViewById(R.id.tvLeft);
		tvTitle = (TextView) layoutTop.findViewById(R.id.text_title);
		btnRight1 = (Button) layoutTop.findViewById(R.id.tvRight1);
		btnRight2 = (Button) layoutTop.findViewById(R.id.tvRight2);

		// ApiConfig.progressBar is static and shared, so each screen that calls setContentView
		// replaces it with its own bar, or with null if its top bar has none.
		ApiConfig.progressBar = (NumberProgressBar) layoutTop.findViewById(R.id.number_progress_bar);
		if (ApiConfig.progressBar!=null){
			ApiConfig.progressBar.setOnProgressBarListener(new ProgressBarListener(this));
			ApiConfig.progressBar.setProgressTextVisibility(NumberProgressBar.ProgressTextVisibility.Invisible);
		}
		// This is the default back action; setLeftButton(listener) replaces it.
		btnLeft.setOnClickListener(new BackClickAction(this));
		// 底部
		layoutBottom = (LinearLayout) v.findViewById(R.id.layoutBottom);
		// Because this decision is made here, a setHasBootom call made after setContentView has no
		// effect on the layout.
		if (!hasBootom) {
			layoutBottom.setVisibility(View.GONE);
		} else {
			rgBottom = (RadioGroup) layoutBottom
					.findViewById(R.id.radiogroup_base_bottom);
			bottomCheckedListener = new TabNavigationListener(this);
			rgBottom.setOnCheckedChangeListener(bottomCheckedListener);

			rbIndex = (RadioButton) layoutBottom.findViewById(R.id.rb_index);
			rbFound = (RadioButton) layoutBottom.findViewById(R.id.rb_found);
			rbVip = (RadioButton) layoutBottom.findViewById(R.id.rb_vip);
			rbMine = (RadioButton) layoutBottom.findViewById(R.id.rb_mine);
		}
		// This goes through the getResources override below, so res carries the reset font scale;
		// every helper that resolves a drawable or color through res needs this assignment to have
		// happened.
		res = context.getResources();
		app = ApplicationWeekend.getInstance();
		setLeftButton(R.drawable.backbutton_bg);
		// This calls the View overload of setContentView, not this method again.
		setContentView(v);
		// If the cache directory stored in preferences exists, images are cached there on disk
		// under MD5-hashed file names; otherwise the library's default configuration is used.
		String pathStr = (String) PrefsUtils.getString2(context,
				ApiConfig.imgCacheDirName);
		File imgCache = new File(pathStr);
		if (imgCache.exists()) {
			// 配置uilloader
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
					getApplicationContext())
					.denyCacheImageMultipleSizesInMemory()
					.tasksProcessingOrder(QueueProcessingType.FIFO)
					.diskCache(new UnlimitedDiskCache(imgCache, null,
							new Md5FileNameGenerator()))
					.build();
			imageLoader.init(config);
		} else {
			imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		}
		// RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, which halves bitmap memory;
		// the same placeholder shows both while loading and on failure.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnLoading(R.drawable.store_default).showImageOnFail(R.drawable.store_default)
				.build();

	}

	private void initViewServer() {
		ViewServerHelper.get(this).addWindow(this);
	}

	public void setLayoutBztj(boolean isShow){
		if (isShow) {
			layoutBztj.setVisibility(View.VISIBLE);
		}else {
			layoutBztj.setVisibility(View.GONE);
		}
	}

	public LinearLayout getLayoutBztj() {
		return layoutBztj;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here lets ChanelActivity finish every open screen on exit; the matching
		// removal is in onDestroy.
		if (ApiConfig.activityStack != null) {
			ApiConfig.activityStack.add(this);
		}
	}

	@Override
	protected void onDestroy() {
		// Asks the shared HTTP manager to cancel requests made with this activity.
		if (ApiConfig.httpManager != null) {
			ApiConfig.httpManager.cancelRequests(this);
		}
		// 去掉Activity
		if (ApiConfig.activityStack != null) {
			ApiConfig.activityStack.remove(this);
		}
		// Drops the shared progress bar only if it belongs to this activity.
		if (ApiConfig.progressBar != null && ApiConfig.progressBar.getContext() == this) {
			ApiConfig.progressBar = null;
		}

		// The shared dialog is dismissed and cleared only while it is showing; a dialog that is
		// not showing keeps its reference.
		if (ApiConfig.loadingDialog != null && ApiConfig.loadingDialog.isShowing()) {
			ApiConfig.loadingDialog.dismiss();
			ApiConfig.loadingDialog = null;
		}
		super.onDestroy();
		ViewServerHelper.get(this).removeWindow(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (hasBootom) {
			if (bottomCheckedListener != null) {
				// RadioGroup fires its checked-change listener on setChecked, so the listener's
				// current tab is disabled before the tab that matches this screen type is checked;
				// LoginActivity maps to the same tab as MemberCenterActivity.
				bottomCheckedListener.disableCurrentTab();
				if (context instanceof MainActivity) {
					rbIndex.setChecked(true);
				} else if (context instanceof FoundActivity) {
					rbFound.setChecked(true);
				} else if (context instanceof VIPNewActivity) {
					rbVip.setChecked(true);
				} else if (context instanceof MemberCenterActivity
						|| context instanceof LoginActivity) {

					rbMine.setChecked(true);
				}
			}
		}
		ViewServerHelper.get(this).setFocusedWindow(this);
		// This is paired with MobclickAgent.onPause in onPause so the analytics can time each
		// visit.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void setHasBootom(boolean hasBootom) {
		this.hasBootom = hasBootom;
	}


	public void setTop(boolean show) {
		// Posting the toggle to the UI thread lets this be called from background threads.
		runOnUiThread(new LayoutTopToggle(this,show));
	}
	/**************** 标题 ****************/
	@Override
	public void setTitle(int resId) {
		setTitle(getString(resId));
	}

	public void setTitle(String str) {
		// A null or empty string leaves the current title unchanged.
		if (!TextUtils.isEmpty(str)) {
			tvTitle.setText(str);
		}
	}

	public void setTitle(String str, int colorId) {
		if (!TextUtils.isEmpty(str)) {
			tvTitle.setText(str);
			tvTitle.setTextColor(res.getColor(colorId));
		}
	}

	@Override
	public void setTitleColor(int colorId) {
		tvTitle.setTextColor(res.getColor(colorId));
	}

	public void setTitle(Drawable bg) {
		tvTitle.setBackgroundDrawable(bg);
	}

	/**************** 左按钮 ****************/
	public void setLeftButton(boolean show) {
		if (show) {
			btnLeft.setVisibility(View.VISIBLE);
		} else {
			btnLeft.setVisibility(View.GONE);
		}
	}

	// 隐藏左边按钮背景
	public void setLeftDraCancel() {
		// Clears every compound drawable on the left button, including the back icon that
		// setContentView installed.
		Drawable leftSrc = btnLeft.getCompoundDrawables()[0];
		leftSrc.setBounds(0, 0, leftSrc.getMinimumWidth(),
				leftSrc.getMinimumHeight());
		btnLeft.setCompoundDrawables(null, null, null, null);
	}

	/**
	 * Applies the icon, then the listener, then the text.
	 */
	public void setLeftButton(int drawableId, String string,
			View.OnClickListener listener) {
		setLeftButton(drawableId);
		setLeftButton(listener);
		setLeftButton(string);
	}

	public void setLeftButton(int drawableId) {
		// setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
		// first, here to its minimum size.
		Drawable leftSrc = res.getDrawable(drawableId);
		leftSrc.setBounds(0, 0, leftSrc.getMinimumWidth(),
				leftSrc.getMinimumHeight());
		btnLeft.setCompoundDrawables(leftSrc, null, null, null);
	}

	// 只改变左按钮的右图标
	public void setLeftButtonForR(int resId) {
		Drawable drawable = res.getDrawable(resId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		// The icon goes in the right slot and the left slot is cleared.
		btnLeft.setCompoundDrawables(null, null, drawable, null);
	}

	public void setLeftButton(String str) {
		btnLeft.setText(str);
	}

	public void setLeftButtonColor(int colorId) {
		btnLeft.setTextColor(res.getColor(colorId));
	}

	public void setLeftButton(View.OnClickListener listener) {
		btnLeft.setOnClickListener(listener);
	}

	/**************** 右按钮1 ****************/
	public void setRight1Button(boolean show) {
		if (show) {
			btnRight1.setVisibility(View.VISIBLE);
		} else {
			btnRight1.setVisibility(View.GONE);
		}
	}

	public void setRight1Button(int drawableId, String string,
			View.OnClickListener listener) {
		setRight1Button(listener);
		setRight1Button(drawableId);
		setRight1Button(string);
	}

	public void setRight1Button(int drawableId) {
		Drawable rightSrc = res.getDrawable(drawableId);
		rightSrc.setBounds(0, 0, rightSrc.getMinimumWidth(),
				rightSrc.getMinimumHeight());
		btnRight1.setCompoundDrawables(null, null, rightSrc, null);
	}

	public void setRight1Button(String string) {
		btnRight1.setText(string);
	}

	public void setRight1ButtonColor(int colorId) {
		// Unlike setLeftButtonColor, this applies colorId directly as a color value, so callers
		// must pass a resolved color, not a resource id.
		btnRight1.setTextColor(colorId);
	}

	public void setRight1Button(View.OnClickListener listener) {
		btnRight1.setOnClickListener(listener);
	}
	/**************** 右按钮2 ****************/
	public void setRight2Button(View.OnClickListener listener) {
		btnRight2.setOnClickListener(listener);
	}
	public void setRight2Button(boolean show) {
		if (show) {
			btnRight2.setVisibility(View.VISIBLE);
		} else {
			btnRight2.setVisibility(View.GONE);
		}
	}

	public void setRight2Button(int drawableId, String string,
			View.OnClickListener listener) {
		setRight2Button(listener);
		setRight2Button(drawableId);
		setRight2Button(string);
	}

	public void setRight2Button(int drawableId) {
		Drawable rightSrc = res.getDrawable(drawableId);
		rightSrc.setBounds(0, 0, rightSrc.getMinimumWidth(),
				rightSrc.getMinimumHeight());
		btnRight2.setCompoundDrawables(null, null, rightSrc, null);
	}

	public void setRight2Button(String string) {
		btnRight2.setText(string);
	}
	/**************** 修复字体大小 ****************/
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		// Resetting to the default configuration on every call sets the font scale back to 1, so a
		// user with a system font scale of 1.3 still sees text at its designed size.
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

}
