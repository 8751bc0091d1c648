/*
 * Shows the static common questions layout under its title, with no further logic.
 */
package com.xc.gfyyt.activity;

import android.os.Bundle;

import com.xc.gfyyt.R;

/**
 * 常见问题
 */
public class CommonQuestionActivity extends DetailActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_question);
		setTitle("常见问题");
	}
}
