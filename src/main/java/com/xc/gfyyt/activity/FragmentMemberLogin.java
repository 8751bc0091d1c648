/*
 * Password login fragment. performLogin validates the phone and password, then posts mobile,
 * password, an optional partner_id and domain android to the member login URL, and
 * MemberLoginCallback handles the reply. The login button is disabled while a request is in
 * flight. showMessage is both the error path and the one place in this class that re-enables the
 * button. saveMemberInfo stores a logged-in member in ApplicationWeekend and in the local
 * database, and choosing a member type in the partner list sets partnerId for the next attempt.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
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
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ValidateUtils;
import com.xc.gfyyt.vo.LoginResult;
import com.xc.gfyyt.vo.MemberInfoMode;

import java.util.ArrayList;
import java.util.List;

public class FragmentMemberLogin extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {
    static final String TAG = FragmentMemberLogin.class.getName();
    /**
     * Static, and within this class only ever set to false, so the error restyling in showMessage
     * runs only after something else sets it to true.
     */
    private static boolean loginErrorShown = false;
    private EditText passwordInput;
    private Button forgetPwdButton;
    TextView errorText;
    private ImageView errorIcon;
    private LinearLayout errorLayout;
    EditText phoneInput;
    LinearLayout partnerLayout;
    Button loginButton;
    Resources resources;
    /**
     * Phone from an earlier attempt. This class never assigns it, but when it is non-empty and
     * differs from the entered phone, performLogin drops the chosen member type.
     */
    String lastPhone = "";
    long partnerId;
    LoginResult.PartnerType selectedPartner;
    List<LoginResult.PartnerType> partners = new ArrayList<LoginResult.PartnerType>();
    private String redirectUrl;
    RadioGroup partnerGroup;
    Activity hostActivity;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.mobile_password_login, null);
        hostActivity = getActivity();
        // The host activity's url extra is read once, when the view is created.
        redirectUrl = hostActivity.getIntent().getStringExtra("url");
        phoneInput = (EditText) view.findViewById(R.id.phone_num);
        passwordInput = (EditText) view.findViewById(R.id.password);
        loginButton = (Button) view.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        forgetPwdButton = (Button) view.findViewById(R.id.forgot_password);
        forgetPwdButton.setOnClickListener(this);
        errorText = (TextView) view.findViewById(R.id.error_msg);
        errorIcon = (ImageView) view.findViewById(R.id.error_icon);
        errorLayout = (LinearLayout) view.findViewById(R.id.error_layout);
        errorLayout.setVisibility(View.GONE);

        partnerLayout = (LinearLayout) view.findViewById(R.id.reg_partner);
        partnerLayout.setVisibility(View.GONE);
        partnerGroup = (RadioGroup) view.findViewById(R.id.fargment_member_login_radiogroup_viptype);

        passwordInput.setOnFocusChangeListener(new PhoneFocusListener(this));

        resources = getResources();
        return view;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // A new Intent is built on every click but is used only in the forgot-password case.
        Intent intent = new Intent();
        switch (viewId) {
            case R.id.btn_login:
                performLogin(1);
                break;

            case R.id.forgot_password:
                intent.setClass(hostActivity, ForgetPwdActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks run in order: empty phone, malformed phone, then, for flag 1, empty password. Any
     * failure shows a message and sends nothing.
     */
    final void performLogin(int flag) {
        String phone = phoneInput.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showMessage(errorText, View.VISIBLE, resources.getString(R.string.login_phone_empty));
            return;
        }
        if (!ValidateUtils.isValidMobile(phone)) {
            showMessage(errorText, View.VISIBLE, resources.getString(R.string.login_phone_bad));
            return;
        }
        // If the number changes, say from phone A to phone B after A was recorded, partnerId is
        // cleared and the member-type choices are hidden, so B's request goes out without
        // partner_id.
        if (!StringUtils.isEmpty(lastPhone) && !lastPhone.equals(phone)) {
            partnerId = 0;
            partnerLayout.setVisibility(View.GONE);
        }
        RequestParams requestParams = new RequestParams(false);
        // 密码登陆
        if (flag == 1) {
            String password = passwordInput.getText().toString();
            if (StringUtils.isEmpty(password)) {
                showMessage(errorText, View.VISIBLE, resources.getString(R.string.login_pwd_empty));
                return;
            } else {
                requestParams.put("password", password);
            }
        }
        requestParams.put("mobile", phone);
        // 只在已有渠道时传partner_id
        if (partnerId != 0) {
            requestParams.put("partner_id", new StringBuilder(String.valueOf(partnerId)).toString());
        }
        requestParams.put("domain", "android");
        ApiConfig.currentActivity = hostActivity;
        // Stays disabled until showMessage runs; no other method here re-enables it.
        loginButton.setEnabled(false);
        HttpClient.post(hostActivity, ApiConfig.memberLoginUrl, requestParams,
                new MemberLoginCallback(this, hostActivity, flag, phone));

    }

    // 保存登录会员信息到内存和本地数据库
    static void saveMemberInfo(FragmentMemberLogin login, MemberInfoMode mode) {
        BaseDao<MemberInfoMode, Integer> dao = new BaseDao<>(login.hostActivity, MemberInfoMode.class);
        // The member is set in memory before the database write, so it has already taken effect if
        // that write throws.
        ApplicationWeekend.setMember(mode);
        dao.createOrUpdate(mode);
    }

    protected final void showMessage(TextView textView, int visibility, String message) {
        // Re-enabled on every call, including when the banner is being hidden.
        loginButton.setEnabled(true);
        errorLayout.setVisibility(visibility);
        if (loginErrorShown) {
            errorLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.text_error_bg_dotted_drawble));
            errorText.setTextColor(resources.getColor(R.color.text_error_color));
            errorIcon.setBackgroundDrawable(resources.getDrawable(R.drawable.iv_fail));
            loginErrorShown = false;
        }
        if (visibility == View.VISIBLE) {
            // Messages over 50 characters are cut to 50 and followed by " ...".
            textView.setText(message.length() > 50 ? new StringBuilder(String.valueOf(message.substring(0, 50))).append(" ...").toString() : message);
        }
    }


    // 监听会员类型的改变
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        TextView textView = ((TextView) view.findViewById(R.id.tv_item));
        textView.setText(new StringBuilder(String.valueOf(textView.getText().toString())).append(resources.getString(R.string.space))
                .append(resources.getString(R.string.click_change)).toString());
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.WHITE);
        textView.setGravity(Gravity.LEFT);
        // partners must be in the same order as the list's items. The chosen partner_id is sent
        // with the next login.
        partnerId = partners.get(position).getPartner_id();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
