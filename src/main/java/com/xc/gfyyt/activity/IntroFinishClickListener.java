/*
 * Finish button of the intro pages: with a non-empty flag it just closes the intro, otherwise it
 * opens MainActivity and then closes the intro.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;

import com.xc.gfyyt.MainActivity;
import com.xc.gfyyt.utils.StringUtils;

class IntroFinishClickListener implements View.OnClickListener {
	final IntroPagerAdapter adapter;
	IntroFinishClickListener(IntroPagerAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		if(!StringUtils.isEmpty(adapter.activity.flag)){
			adapter.activity.finish();
		}else{
			Intent intent  = new Intent(adapter.activity,MainActivity.class);
			adapter.activity.startActivity(intent);
			adapter.activity.finish();
		}
	}
}
