/*
 * Registers a member with a phone number, an SMS code and a password. The send-code button and the
 * register button both go through sendRequest to the same endpoint. Operation 2 sends only the
 * mobile number, while operation 1 also adds the captcha, password, user_type and any inviter id.
 * An SMS content observer with a ReceivedSmsListener is registered in onCreate and unregistered in
 * onDestroy. showError drives the single message banner, and the countdown runnables and handler
 * are created as fields that receive this activity.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.LoadingDialog;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.sms.SmsCodeObserver;
import com.xc.gfyyt.utils.ValidateUtils;

public class RegisterActivity extends DetailActivity implements
		OnClickListener, OnFocusChangeListener {
	private LinearLayout errorLayout;
	private ImageView statusIcon;
	/**
	 * Static, so it is shared by every instance. showError restyles the banner only when the
	 * requested state differs. Because it starts false, the first non-highlighted call keeps the
	 * layout's own style.
	 */
	private static boolean isHighlighted = false;

	private EditText phoneEdit;
	EditText captchaEdit;
	private EditText passwordEdit;
	Button sendCodeButton, registerButton;
	TextView errorText;
	Resources resources;
	private SmsCodeObserver smsObserver;
	private static final String TAG = RegisterActivity.class.getName();
	LoadingDialog loadingDialog;
	/**
	 * Null unless set from outside this class. It is sent only with the register request, and only
	 * when it is not null.
	 */
	volatile String inviterId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		// Registered with notifyForDescendants true, so changes under SMS_URI and its child URIs
		// reach the observer.
		if (smsObserver == null) {
			smsObserver = new SmsCodeObserver(new Handler(),
					new ReceivedSmsListener(this), context);
			getContentResolver().registerContentObserver(
					SmsCodeObserver.SMS_URI, true, smsObserver);
		}

		setTitle("会员注册");
		setRight1Button(true);
		setRight1Button("加入VIP");
		setRight1Button(this);
		setRight1ButtonColor(Color.parseColor("#3dc05b"));

		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		captchaEdit = (EditText) findViewById(R.id.captcha_edit);
		sendCodeButton = (Button) findViewById(R.id.send_code_button);
		sendCodeButton.setOnClickListener(this);
		registerButton = (Button) findViewById(R.id.register_button);
		registerButton.setOnClickListener(this);

		errorLayout = (LinearLayout) findViewById(R.id.errorLayout);
		errorLayout.setVisibility(View.GONE);
		errorText = (TextView) findViewById(R.id.info_text);
		statusIcon = (ImageView) findViewById(R.id.status_icon);
		passwordEdit = (EditText) findViewById(R.id.password_edit);
		phoneEdit.setOnFocusChangeListener(this);
		passwordEdit.setOnFocusChangeListener(this);

		resources = getResources();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (smsObserver != null)
			getContentResolver().unregisterContentObserver(smsObserver);
	}

	/**
	 * The errorText parameter receives the text, while the errorText field gets the color. The
	 * parameter isHighlighted hides the static field, which is why the field is named through the
	 * class. Text longer than 50 characters is cut, so a 60-character message shows its first 50
	 * plus " ...".
	 */
	protected final void showError(boolean isHighlighted, TextView errorText,
			int visible, String info) {
		errorLayout.setVisibility(visible);
		if (RegisterActivity.isHighlighted != isHighlighted) {
			if (isHighlighted) {
				errorLayout.setBackgroundDrawable(resources
						.getDrawable(R.drawable.login_error_icon));
				this.errorText.setTextColor(resources.getColor(R.color.orange));
				statusIcon.setBackgroundDrawable(resources
						.getDrawable(R.drawable.dingwei));
			} else {
				errorLayout.setBackgroundDrawable(resources
						.getDrawable(R.drawable.login_loading_background));
				this.errorText.setTextColor(resources.getColor(R.color.light_green));
				statusIcon.setBackgroundDrawable(resources
						.getDrawable(R.drawable.ic_weixunhuan));
			}
			RegisterActivity.isHighlighted = isHighlighted;
		}
		// Hiding the banner leaves the old text in place.
		if (visible == View.VISIBLE) {
			errorText.setText(info.length() > 50 ? info.substring(0, 50) + " ..."
					: info);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		// setRight1Button(this) sends the title's right button here, and it opens the VIP page.
		case R.id.tvRight1:
			intent = new Intent(this, VipGuangfaActivity.class);
			startActivity(intent);
			break;
		case R.id.register_button:
			sendRequest(1);
			break;
		case R.id.send_code_button:
			sendRequest(2);
			break;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.phone_edit:
			// Checks the phone and password only when focus leaves the field and only shows a
			// message. sendRequest checks again.
			if (hasFocus == false) {
				String phone = phoneEdit.getText().toString();
				if (!ValidateUtils.isMobile(phone)) {
					showError(false, errorText, View.VISIBLE,
							resources.getString(R.string.error_info_inputphone));
				}
			}
			break;
		case R.id.password_edit:
			if (hasFocus == false) {
				String password = passwordEdit.getText().toString();
				int pwdLen = password.length();
				// On focus loss only lengths 6 to 16 pass. This just shows a message and does not
				// block sending.
				if (pwdLen > 16 || pwdLen < 6) {
					showError(false, errorText, View.VISIBLE,
							resources.getString(R.string.error_info_input_password));
				}
			}
			break;
		}
	}

	// 发送信息
	private void sendRequest(int operation) {
		// The dialog is created once and cannot be cancelled. This method does not show it.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
			loadingDialog.setCancelable(false);
		}
		RequestParams params = new RequestParams(false);

		String phone = phoneEdit.getText().toString();
		// The checks run in order: empty phone, then phone format, then, for registration only,
		// the captcha and the password.
		if (StringUtils.isEmpty(phone)) {
			showError(false, errorText, View.VISIBLE,
					resources.getString(R.string.error_info_nophone));
			return;
		}
		if (!ValidateUtils.isMobile(phone)) {
			showError(false, errorText, View.VISIBLE,
					resources.getString(R.string.error_info_inputphone));
			return;
		}
		if (operation == 1) {
			String captcha = captchaEdit.getText().toString();
			if (StringUtils.isEmpty(captcha)) {
				showError(false, errorText, View.VISIBLE,
						resources.getString(R.string.error_info_nopnumber));
				return;
			}
			String password = passwordEdit.getText().toString();
			if (!ValidateUtils.isValidPassword(password)) {
				showError(false, errorText, View.VISIBLE, "密码长度为6~16位");
				return;
			}
			params.put("captcha", captcha);
			params.put("password", password);
			if (inviterId != null)
				params.put("zjk_yooyo_user_id", inviterId);
			params.put("user_type", "1");
		}
		// The mobile number is sent for both operations. The operation code goes to the callback
		// so it can tell sending a code from registering.
		params.put("mobile", phone);
		HttpClient.post(this, ApiConfig.memberRegisterUrl, params,
				new SmsCodeCallback(this, (Activity) context,
						operation));
	}

	/**
	 * Field initializers run before onCreate, and each of these receives this activity.
	 */
	Runnable countdownRunnable = new RegisterCountdownRunnable(this);
	Runnable retryRunnable = new DelayedFinishRunnable(this);

	@SuppressLint("HandlerLeak")
	Handler uiHandler = new RegisterCountdownHandler(this);
}
