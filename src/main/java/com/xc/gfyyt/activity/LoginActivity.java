/*
 * Login screen. A radio group switches between email and phone login through LoginModeListener,
 * and the title bar's right button opens registration.
 */
package com.xc.gfyyt.activity;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.xc.gfyyt.R;

/**
 * 登陆页面
 * @see RegisterActivity
 */
public class LoginActivity extends DetailActivity implements View.OnClickListener{
	private static final String TAG = LoginActivity.class.getName();
	private RadioGroup loginTypeGroup;
	FragmentManager fragmentManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		fragmentManager = getFragmentManager();
		setTitle(R.string.title_login);
		// Shows the right title button, labels it "注册" and sends its clicks to this activity's
		// onClick.
		setRight1Button(true);
		setRight1Button("注册");
		setRight1Button(this);
		loginTypeGroup = (RadioGroup) findViewById(R.id.type_radio_group);
		RadioButton emailRadio = (RadioButton) findViewById(R.id.email_radio);
		RadioButton phoneRadio = (RadioButton) findViewById(R.id.phone_radio);
		getIntent().getIntExtra("trunFlag", 0);
		loginTypeGroup.setOnCheckedChangeListener(new LoginModeListener(this,phoneRadio,emailRadio));
		 // The button is checked after the listener is attached, so LoginModeListener handles
		 // email as the initial mode.
		 emailRadio.setChecked(true);
	}
	
	@Override
	public void onClick(View view){
		// Only the view with id tvRight1 is handled, and it opens RegisterActivity.
		switch (view.getId()) {
		case R.id.tvRight1:
			startActivity(new Intent(this,RegisterActivity.class));
			break;
		default:
			break;
		}
	}

}
