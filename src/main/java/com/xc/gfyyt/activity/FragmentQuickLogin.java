/*
 * Signs a user in without a password, using a mobile number and an SMS code, and requests that
 * code as well. Both buttons lead to submitRequest: flag 3 asks for a code and flag 1 logs in. It
 * checks the number, builds the parameters and posts them to the no-password login URL with a
 * QuickLoginCallback that handles the reply. An SmsCodeObserver is registered in onActivityCreated
 * and removed in onDestroy; it watches the SMS content URI and reports codes to a listener.
 * setErrorState shows each message in one banner and turns the login button back on.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.db.BaseDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.sms.SmsCodeObserver;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ValidateUtils;
import com.xc.gfyyt.vo.LoginResult;
import com.xc.gfyyt.vo.MemberInfoMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速登录
 */
public class FragmentQuickLogin extends Fragment implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {

	static final String TAG = FragmentQuickLogin.class.getName();// 日志标志
	
	/**
	 * Holds the banner style last applied: true for the blue info style, false for the yellow
	 * warning style. Since it starts false, the first warning keeps the layout's own styling.
	 * Being static, the value carries over between fragment instances.
	 */
	private static boolean errorShown =false;

	EditText mobileInput;
	EditText captchaInput;
	TextView errorText;
	List<LoginResult.PartnerType> partners = new ArrayList<LoginResult.PartnerType>();
	Activity activity;
	Button captchaButton;
	Button loginButton;
	private LinearLayout errorLayout;
	LinearLayout partnerLayout;
	RadioGroup partnerRadioGroup;
	private ImageView errorIcon;
	private SmsCodeObserver smsObserver;
	Resources resources;
	/**
	 * While true, clicks on the code button are ignored.
	 */
	boolean busy;
	Runnable delayedTask = new CountdownRunnable(this);
	/**
	 * Zero means no partner is chosen, and then no partner_id is sent.
	 */
	long partnerId;
	/**
	 * Compared with the entered number on each submit; a different number clears the partner
	 * choice.
	 */
	String lastMobile;
	/**
	 * Sent as yooyo_sessid_1 with a login request only when it is not null.
	 */
	volatile String sessionId;
	LoginResult.PartnerType selectedPartner;
	
	@SuppressLint("HandlerLeak") Handler handler = new CountdownHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's layout params do not come from the container.
		// The error banner and the partner picker start hidden.
		View rootView = inflater.inflate(R.layout.quick_login,
				null);
		this.activity = this.getActivity();
		LinearLayout phoneLayout = (LinearLayout) rootView.findViewById(R.id.quickPhoneArea);
		this.mobileInput = (EditText) phoneLayout.findViewById(R.id.mobileInput);
		this.captchaInput = (EditText) phoneLayout.findViewById(R.id.captchaInput);
		this.captchaButton =  (Button) phoneLayout.findViewById(R.id.getSmsCaptcha);
		this.captchaButton.setOnClickListener(this);
		this.loginButton = (Button) rootView.findViewById(R.id.loginButton);
		this.loginButton.setOnClickListener(this);
		this.errorLayout =  (LinearLayout) phoneLayout.findViewById(R.id.phoneErrorLayout);
		this.errorLayout.setVisibility(View.GONE);
		this.errorText = (TextView) phoneLayout.findViewById(R.id.errorText);
		this.errorIcon = (ImageView) phoneLayout.findViewById(R.id.errorIcon);
		this.partnerLayout = (LinearLayout) phoneLayout.findViewById(R.id.memberSpinnerLayout);
		this.partnerLayout.setVisibility(View.GONE);
		this.partnerRadioGroup = (RadioGroup) rootView.findViewById(R.id.quickPartnerGroup);
		this.captchaInput.setOnFocusChangeListener(new QuickPhoneFocusListener(this));
		this.resources = this.getResources();
		return rootView;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		TextView nameText = ((TextView) view
				.findViewById(R.id.partner));
		nameText.setText(nameText.getText().toString()
				+ resources.getString(R.string.default_fix)
				+ resources.getString(R.string.default_partner));
		nameText.setTextColor(Color.BLACK);
		nameText.setBackgroundColor(Color.WHITE);
		nameText.setGravity(Gravity.LEFT);
		// The position indexes partners, so that list must be in the same order as the adapter's
		// rows.
		this.partnerId = this.partners.get(position).getPartner_id();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The null check keeps one fragment instance from registering a second observer. Passing
		// true also reports changes under child URIs of SMS_URI.
		if (this.smsObserver == null) {
			this.smsObserver = new SmsCodeObserver(new Handler(), new QuickLoginSmsCodeListener(this), this.getActivity());
			this.getActivity().getContentResolver().registerContentObserver(SmsCodeObserver.SMS_URI, true, this.smsObserver);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.loginButton:
			// Login is always submitted; asking for a code is skipped while busy.
			this.submitRequest(1);
			break;
		case R.id.getSmsCaptcha:
			if (!this.busy)
			this.submitRequest(3);
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.smsObserver != null) {
			this.getActivity().getContentResolver()
					.unregisterContentObserver(this.smsObserver);
		}
	}

	/**
	 * 请求短信验证码
	 */
	static void requestSmsCode(FragmentQuickLogin login) {
		login.submitRequest(3);
	}

	/**
	 * Flag 1 logs in with the typed code and flag 3 asks for an SMS code. Each early return shows
	 * a warning through setErrorState and leaves the login button enabled. When the request is
	 * sent, the button stays disabled until something calls setErrorState or turns it back on.
	 */
	final void submitRequest(final int flag) {
		String mobileNo = this.mobileInput.getText().toString();
		if (StringUtils.isEmpty(mobileNo)) {
			this.setErrorState(false, this.errorText, View.VISIBLE,this.resources.getString(R.string.error_input_mobile));
			return;
		} else if (!ValidateUtils.isMobile(mobileNo)) {
			this.setErrorState(false, this.errorText, View.VISIBLE,this.resources.getString(R.string.mobile_not_match));
			return;
		}
		// Example: the user picked a partner for one number and then typed another. partnerId goes
		// back to 0 and the picker hides, so the old partner is not sent with the new number.
		if (!StringUtils.isEmpty(this.lastMobile) && !this.lastMobile.equals(mobileNo)) {
			this.partnerId = 0;
			this.partnerLayout.setVisibility(View.GONE);
		}
		RequestParams params = new RequestParams(false);
		params.put("mobile", mobileNo);
		//是否自动注册
		params.put("is_auto_register", "1");
		if (flag == 1) {
			String captcha = this.captchaInput.getText().toString();
			if (StringUtils.isEmpty(captcha)) {
				setErrorState(false, this.errorText, View.VISIBLE,this.resources.getString(R.string.error_input_sms_code));
				return;
			} 
			params.put("captcha", captcha);
			if (this.sessionId != null) {
				params.put("yooyo_sessid_1",this.sessionId);
			}
		} 

		params.put("domain", "android");
		
		if (this.partnerId != 0) {
			params.put("partner_id", this.partnerId+"");	
		}
		// currentActivity is set first because the post call receives it as its context.
		ApiConfig.currentActivity = activity;
		this.loginButton.setEnabled(false);
		QuickLoginCallback callback = new QuickLoginCallback(this, this.activity, flag, mobileNo);	
		HttpClient.post(ApiConfig.currentActivity, ApiConfig.memberNopwdLoginUrl, params, callback);
	}

	/**
	 * 保存会员信息
	 */
	static void saveMemberInfo(FragmentQuickLogin login, MemberInfoMode mode) {
		// The in-memory member is set first, then the record is inserted or updated in the local
		// database.
		BaseDao<MemberInfoMode, Integer> dao = new BaseDao<MemberInfoMode, Integer>(login.activity, MemberInfoMode.class);
		ApplicationWeekend.setMember(mode);
		dao.createOrUpdate(mode);
	}

	/**
	 * 设置显示错误信息
	 */
	protected final void setErrorState(boolean correct,
			final TextView textView, final int errorVisible, String errorInfo) {
		// Runs on every call, even when the banner is being hidden.
		this.loginButton.setEnabled(true);
		this.errorLayout.setVisibility(errorVisible);
		// The drawables and colours are reapplied only when the style flips, not on every message.
		if (errorShown != correct) {
			if (correct) {
				errorLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.round_white_blue));
				errorText.setTextColor(resources.getColor(R.color.blue_bold));
				errorIcon.setBackgroundDrawable(resources.getDrawable(R.drawable.info_blue));
			} else {
				errorLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.round_white_yellow));
				errorText.setTextColor(resources.getColor(R.color.yellow_bold));
				errorIcon.setBackgroundDrawable(resources.getDrawable(R.drawable.bang_yellow));
			}
			errorShown = correct;
		}
		if (errorVisible == View.VISIBLE) {
			final int MAX_LEN = 50;
			// Messages over 50 characters are cut. For example, a 60-character message shows its
			// first 50 characters followed by " ...".
			textView.setText(errorInfo.length() > MAX_LEN ? errorInfo.substring(0, MAX_LEN) + " ...": errorInfo);
		}
	}
}
