/*
 * Password-reset screen driven by a phone number. Every path funnels into requestVerification,
 * which validates input and posts to the reset URL, with flag 2 to request a code and flag 1 to
 * submit the captcha. Leaving the phone field with a valid number requests a code on its own,
 * unless a member type must be chosen first. A content observer on SmsCodeObserver.SMS_URI is
 * registered in onCreate and released in onDestroy, and its listener receives this activity. All
 * feedback goes through showMessage, which reuses one banner for tips and errors.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.LoadingDialog;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.sms.SmsCodeObserver;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ValidateUtils;
import com.xc.gfyyt.vo.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class ForgetPwdActivity extends DetailActivity implements View.OnClickListener, View.OnFocusChangeListener,
        AdapterView.OnItemSelectedListener {
    private static final String TAG = ForgetPwdActivity.class.getName();
    /**
     * Static, so the last applied banner style is shared by every instance of this activity
     * instead of starting fresh per screen.
     */
    private static boolean errorShown = false;
    private EditText phoneInput;
    TextView errorText;
    private ImageView errorIcon;
    EditText captchaInput;
    private LinearLayout errorLayout;
    LinearLayout partnerLayout;
    Button sendCodeButton;
    Button submitButton;
    Resources resources;
    private String phone;
    // 非会员未选择渠道不能请求新密码
    boolean partnerRequired;
    /**
     * Zero means no member type has been chosen. It is filled by onItemSelected and sent as
     * partner_id only when non-zero.
     */
    long partnerId;
    LoginResult.PartnerType selectedPartner;
    List<LoginResult.PartnerType> partners = new ArrayList<LoginResult.PartnerType>();
    private SmsCodeObserver smsObserver;

    LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_forgot_password);
        if (smsObserver == null) {
            smsObserver = new SmsCodeObserver(new Handler(), new ForgetPwdCaptchaListener(this), context);
            // Registered with descendant notifications turned on. The observer must be
            // unregistered in onDestroy, or it outlives the activity.
            getContentResolver().registerContentObserver(SmsCodeObserver.SMS_URI, true, smsObserver);
        }
        setTitle("找回密码");
        phoneInput = (EditText) findViewById(R.id.phone_num);
        captchaInput = (EditText) findViewById(R.id.captcha);
        sendCodeButton = (Button) findViewById(R.id.sendcode);
        sendCodeButton.setOnClickListener(this);

        submitButton = (Button) findViewById(R.id.btn);
        submitButton.setOnClickListener(this);
        errorLayout = (LinearLayout) findViewById(R.id.error_layout);
        errorLayout.setVisibility(View.GONE);

        errorText = (TextView) findViewById(R.id.error_msg);
        errorIcon = (ImageView) findViewById(R.id.error_icon);

        partnerLayout = (LinearLayout) findViewById(R.id.reg_partner);
        partnerLayout.setVisibility(View.GONE);
        partnerGroup = (RadioGroup) findViewById(R.id.reg_partner_group);

        phoneInput.setOnFocusChangeListener(this);

        resources = getResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    /**
     * The banner drawables and colors are swapped only when show differs from the last style
     * applied. show true selects the fail style and false the tip style, and every call in this
     * class passes false.
     */
    protected final void showMessage(boolean show, TextView textView, int visibility, String s) {
        errorLayout.setVisibility(visibility);
        if (errorShown != show) {
            if (show) {
                errorLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.toolbar_fail));
                errorText.setTextColor(resources.getColor(R.color.toolbar_fail_txt));
                errorIcon.setBackgroundDrawable(resources.getDrawable(R.drawable.v4_login_icon_error));
            } else {
                errorLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.toolbar_tip));
                errorText.setTextColor(resources.getColor(R.color.toolbar_tip_txt));
                errorIcon.setBackgroundDrawable(resources.getDrawable(R.drawable.v4_login_icon_notice));
            }
            errorShown = show;
        }
        if (visibility == View.VISIBLE) {
            // Long text is cut: a 60-character message shows its first 50 characters followed by "
            // ...". s must not be null.
            textView.setText(s.length() > 50 ? new StringBuilder(String.valueOf(s.substring(0, 50))).append(" ...").toString() : s);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Submit: flag 1 also requires the captcha and sends it.
                requestVerification(1);
                break;

            case R.id.btn_left:
                finish();
                break;

            case R.id.sendcode:
                requestVerification(2);
                break;

        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.phone_num:
                if (!hasFocus) {
                    if (!ValidateUtils.isValidMobile(phoneInput.getText().toString())) {
                        showMessage(false, errorText, View.VISIBLE, resources.getString(R.string.login_phone_bad));
                    } else {
                        // phone holds the number from the last requestVerification attempt, so
                        // only a different number clears the member-type requirement.
                        if (!StringUtils.isEqual(phone, phoneInput.getText().toString())) {
                            // 手机号码变更,重置非会员标记
                            partnerRequired = false;
                        }
                        if (!partnerRequired) {
                            errorLayout.setVisibility(View.GONE);
                            // Sends a code automatically once a valid number loses focus, unless a
                            // member type is still required.
                            requestVerification(2);
                        }
                    }

                }

                break;
        }

    }

    RadioGroup partnerGroup;
    Runnable captchaTimerTask = new ForgetPwdCountdownRunnable(this);
    Runnable resendTask = new ForgetPwdFinishRunnable(this);
    @SuppressLint("HandlerLeak")
    Handler handler = new ForgetPwdHandler(this);

    private void requestVerification(int flag) {
        // The dialog is built once and kept non-cancelable; this method does not show it.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
        }
        RequestParams requestParams = new RequestParams(true);
        // phone is updated before validation, so even a rejected number becomes the value
        // onFocusChange compares against.
        phone = phoneInput.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showMessage(false, errorText, View.VISIBLE, resources.getString(R.string.please_input_quick_phone));
            return;
        }
        if (!ValidateUtils.isValidMobile(phone)) {
            showMessage(false, errorText, View.VISIBLE, resources.getString(R.string.please_input_member_right_phone));
            return;
        }
        // Once partnerRequired is set, no request goes out until a member type has given a
        // non-zero partnerId.
        if (partnerRequired && partnerId == 0) {
            showMessage(false, errorText, View.VISIBLE, "请选择会员类型");
            return;
        }
        if (flag == 1) {
            String captcha = captchaInput.getText().toString();
            if (StringUtils.isEmpty(captcha)) {
                showMessage(false, errorText, View.VISIBLE, resources.getString(R.string.please_input_verify_code));
                return;
            } else {
                requestParams.put("captcha", captcha);
            }
        }
        if (partnerId != 0) {
            requestParams.put("partner_id", new StringBuilder(String.valueOf(partnerId)).toString());
        }
        requestParams.put("mobile", phone);
        HttpClient.post(this, ApiConfig.memberPasswordResetUrl, requestParams, new ForgetPwdResponseHandler(this, (Activity) context, flag));

    }

    // 显示了会员类型,未选择渠道不能请求新密码
    static void updatePartnerViews(ForgetPwdActivity activity) {
        // Only the flag is set here. requestVerification then stops at the member-type check until
        // partnerId is non-zero.
        activity.partnerRequired = true;
    }

    // 监听会员类型的改变
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        TextView textView = ((TextView) view.findViewById(R.id.tv_item));
        // Appends a space and the click-change text to whatever the item already shows, so the
        // label grows by that suffix on every selection call.
        textView.setText(new StringBuilder(String.valueOf(textView.getText().toString())).append(resources.getString(R.string.space))
                .append(resources.getString(R.string.click_change)).toString());
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.WHITE);
        textView.setGravity(Gravity.LEFT);
        // partners must be in the same order as the adapter's items, because position indexes
        // both.
        partnerId = partners.get(position).getPartner_id();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
