/*
 * Shows the wallet as a full-screen, two-page pager holding the coin and coupon fragments. A radio
 * tab bar sits above the pager. The activity listens to both widgets and mirrors one into the
 * other: checking a tab moves the pager, and selecting a page checks the matching tab. The
 * header's right button finishes the screen, and onResume and onPause report the session to the
 * analytics agent.
 */
package com.xc.gfyyt.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.xc.gfyyt.R;

import java.util.ArrayList;
import java.util.List;

public class MemberWalletActivity extends FragmentActivity implements ViewPager.OnPageChangeListener,
		RadioGroup.OnCheckedChangeListener {

	private ViewPager viewPager;
	private RadioButton coinTab;
	private RadioButton couponsTab;
	private RadioGroup tabGroup;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or the platform rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		   WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_member_tab);

		FinishClickListener listener = new FinishClickListener(this);
		View headerView = findViewById(R.id.header);
		// The shared tab layout is used here with its header made visible for the title and close
		// button.
		headerView.setVisibility(headerView.VISIBLE);
		TextView titleText = (TextView) findViewById(R.id.text_header_title);
		titleText.setText("我的钱包");

		Button favBtn = (Button) findViewById(R.id.btn_header_right);
		Drawable drawable = getResources().getDrawable(
				R.drawable.header_icon_del);
		// setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
		// first or nothing is drawn.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		favBtn.setCompoundDrawables(drawable, null, null, null);
		favBtn.setOnClickListener(listener);

		tabGroup = (RadioGroup) findViewById(R.id.member_tab_rg);
		tabGroup.setOnCheckedChangeListener(this);
		
		coinTab =  (RadioButton) findViewById(R.id.tab_button_1);
		coinTab.setText("优币");

		couponsTab = (RadioButton) findViewById(R.id.tab_button_2);
		couponsTab.setText("优游券");

		View tabButtonView = findViewById(R.id.tab_button_3);
		tabButtonView.setVisibility(View.GONE);
		tabButtonView = findViewById(R.id.tab_button_4);
		tabButtonView.setVisibility(View.GONE);
		// 绑定
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// Both pages are kept in memory, so switching tabs does not rebuild either fragment.
		viewPager.setOffscreenPageLimit(2);
		
		//初次现实
		tabGroup.check(R.id.tab_button_1);

		// 绑定 List<Fragment>
		List<Fragment> fragments = new ArrayList<Fragment>();
		// List order fixes page positions: coins at 0 and coupons at 1, matching tab buttons 1 and
		// 2.
		Fragment coinFragment = FragmentYooyoCoin.newInstance();
		Fragment couponsFragment = FragmentYooyoCoupons.newInstance();

		fragments.add(coinFragment);
		fragments.add(couponsFragment);
 
		// new出PagerAdapter实例
		WalletPagerAdapter adapter = new WalletPagerAdapter(this,
				getSupportFragmentManager(), fragments);
		// The first argument asks the pager to draw pages in reverse order while the transformer
		// animates them.
		viewPager.setPageTransformer(true, new WalletPageTransformer(this));
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);
		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkId) {

		// Tab ids map to pages 0 and 1; a tab that is already current does not move the pager.
		switch (checkId) {
		case R.id.tab_button_1:
			viewPager.setCurrentItem(0,true);	
			break;
		case R.id.tab_button_2:
			viewPager.setCurrentItem(1,true);				
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {

		// Positions other than 0 and 1 leave the tab bar unchanged.
		switch (position) {
		case 0:
			tabGroup.check(R.id.tab_button_1);
			break;
		case 1:
			tabGroup.check(R.id.tab_button_2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
	// The resume and pause calls are paired so the analytics agent can time each visit to this
	// screen.
	super.onResume();
	//友盟统计
	MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
	super.onPause();
	//友盟统计
	MobclickAgent.onPause(this);
	}
	
		
}
