/*
 * Company introduction screen that sets a title and puts a fixed text into a justified text view.
 */
package com.xc.gfyyt.activity;

import android.os.Bundle;

import com.xc.gfyyt.R;
import com.xc.gfyyt.common.JustifyTextView;

public class IntroductionActivity extends BaseActivity {
	
	private JustifyTextView introView;
	/**
	 * The two leading tabs indent the first line of the text.
	 */
	private String introText = "\t\t畅途假日是广东省旅游局主导建设的，为会员提供以广东及周边省份区域旅游商圈为核心的“吃、住、游、购、娱”的DIY产品及以热门旅游城市为目的地的主题旅游线路产品的综合性旅游消费服务平台。此外，VIP会员更可享受广东省内200多景区门票免费/特惠，每月大型会员活动等服务。";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introduction);
		setTitle("公司简介");
		introView = (JustifyTextView) findViewById(R.id.introduction);
		introView.setText(introText);
	}
	
}
