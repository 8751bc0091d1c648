/*
 * Full-screen intro pager of three promotional images with no title bar. The optional "flag" extra
 * decides what finishing does: IntroFinishClickListener only closes this screen when the flag is
 * non-empty, and otherwise opens MainActivity first.
 */
package com.xc.gfyyt.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.xc.gfyyt.R;

/**
 * 介绍页面 展示应用宣传介绍
 *
 */
public class IntrosActivity extends DetailActivity {
	private ViewPager pager;
	private int[] imageIds;//图片组
	private IntroPagerAdapter adapter;
	/**
	 * 控制跳转的标记 不等于空不跳转
	 */
	String flag;
	/**
	 * 屏幕宽度的四分之一
	 */
	private int pageWidth;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_intro);
		setTop(false);
		flag = getIntent().getStringExtra("flag");
		pager = (ViewPager)findViewById(R.id.intro_vp);
		imageIds = new int[]{R.drawable.intro_a,R.drawable.intro_b,R.drawable.intro_c};
		adapter = new IntroPagerAdapter(this, imageIds);
		pager.setAdapter(adapter);
		pageWidth = getResources().getDisplayMetrics().widthPixels;
		// Keeps a quarter of the screen width: 1080 pixels gives 270.
		pageWidth = (int)(pageWidth * 0.25);
	}

}
