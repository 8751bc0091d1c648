/*
 * Shows two usage-step images chosen by the "channel" extra. Each of four channel strings selects
 * its own pair of drawables for step one and step two; any other value keeps the images the layout
 * defines.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.xc.gfyyt.R;

public class UseProcessActivity extends DetailActivity {

	private ImageView stepOneImage, stepTwoImage;
	private String channel;
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_use_process);
		setTitle("使用流程");
		stepOneImage = (ImageView) findViewById(R.id.use_process_status_one_image);
		stepTwoImage = (ImageView) findViewById(R.id.use_process_status_two_image);
		intent = getIntent();
		channel = intent.getStringExtra("channel");
		// The caller must supply "channel": a missing extra is null, and calling equals on it
		// throws.
		if (channel.equals("chinatelecom")) {
			stepOneImage.setImageDrawable(getResources().getDrawable(R.drawable.ico_shiyongliucheng_dianxin01));
			stepTwoImage.setImageDrawable(getResources().getDrawable(R.drawable.ico_shiyongliucheng_dianxin02));
		} else if (channel.equals("picc")) {
			stepOneImage.setImageDrawable(getResources().getDrawable(R.drawable.ico_shiyongliucheng_zhongguo01));
			stepTwoImage.setImageDrawable(getResources().getDrawable(R.drawable.ico_shiyongliucheng_zhongguo02));
		} else if (channel.equals("guangfa")) {
			stepOneImage.setImageDrawable(getResources().getDrawable(R.drawable.ico_shiyongliucheng_guangfa01));
			stepTwoImage.setImageDrawable(getResources().getDrawable(R.drawable.ico_shiyongliucheng_guangfa02));
		} else if (channel.equals("chinamobile")) {
			stepOneImage.setImageDrawable(getResources().getDrawable(R.drawable.ico_shiyongliucheng_yidong01));
			stepTwoImage.setImageDrawable(getResources().getDrawable(R.drawable.ico_shiyongliucheng_yidong02));
		}
	}
}
