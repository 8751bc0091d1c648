/*
 * Help screen for coin redemption whose only link opens the common-questions page.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xc.gfyyt.R;

public class CoinQuestionActivity extends DetailActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coin_question);
		setTitle("优币抵现");
		findViewById(R.id.coinCommonQuestion).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(context,
								CommonQuestionActivity.class));
					}
				});
	}
}
