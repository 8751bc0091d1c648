/*
 * Shows a no-network screen whose retry button reopens the screen that was blocked, once a
 * connection is available.
 */
package com.xc.gfyyt.activity;

import android.os.Bundle;
import android.widget.Button;

import com.xc.gfyyt.R;

/**
 * 无网络连接界面
 */
public class NoNetActivity extends DetailActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_no_net);
		setTitle("找不到网络");

		Button retryBtn = (Button) findViewById(R.id.btn_retry);
		// The retry logic lives in its own listener, which needs this activity to read its launch
		// intent and finish it.
		retryBtn.setOnClickListener(new RetryClickListener(this));

	}
}
