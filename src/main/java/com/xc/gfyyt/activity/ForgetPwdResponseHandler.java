/*
 * Handles the server reply to the forgot-password request sent by ForgetPwdActivity, and writes
 * the outcome straight into that activity's fields and views. onStart shows the progress dialog,
 * and in mode 1 also relabels the submit button. onSuccess parses the body into
 * RestResult<LoginResult> and picks one of four outcomes. onFailure shows a generic error, and
 * onFinish restores the button text and closes the dialog. When an unsuccessful reply carries
 * partner types, the activity's partners list and radio group are rebuilt so the user can choose
 * one.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.LoginResult;

import java.util.List;

import org.apache.http.Header;

/**
 * The mode given at construction changes behaviour: 2 lets a sendcode reply count as a sent code,
 * and 1 relabels the button on start.
 */
final class ForgetPwdResponseHandler extends HttpResponseHandler {
    private final int mode;
    final ForgetPwdActivity activity;

    ForgetPwdResponseHandler(ForgetPwdActivity exceptActivity, Activity context, int button) {
        super(context);
        this.activity = exceptActivity;
        this.mode = button;
    }

    @Override // com.xc.gfyyt.net.HttpResponseHandler
    public final void onSuccess(int statusCode, Header[] headers, String responseString) {
        super.onSuccess(statusCode, responseString);
        // The TypeToken subclass supplies the full generic type to JsonHelper; a null result is
        // treated as the failure case below.
        RestResult<LoginResult> forgetPasswordResult = (RestResult) JsonHelper.fromJson(responseString, new ForgetPwdResultTypeToken(this).getType());
        if (forgetPasswordResult == null) {
            this.activity.showMessage(false, this.activity.errorText, View.VISIBLE, "获取验证码失败");
        } else if (forgetPasswordResult.isSucceed()) {
            this.activity.showMessage(true, this.activity.errorText, View.VISIBLE, "新登录密码已发至手机");
            new Thread(this.activity.resendTask).start();
        } else if (this.mode == 2 && forgetPasswordResult.getRet_flag().intValue() == 0 && "sendcode".equals(forgetPasswordResult.getError_code())) {
            this.activity.showMessage(true, this.activity.errorText, View.VISIBLE, "验证码已发到您的手机，请注意查收");
            new Thread(this.activity.captchaTimerTask).start();
        } else {
            // Any other reply shows the server's ret_msg; if its data lists partner types, the
            // user is then asked to pick one.
            this.activity.showMessage(false, this.activity.errorText, View.VISIBLE, forgetPasswordResult.getRet_msg());
            LoginResult result = forgetPasswordResult.getData();
            if (result != null) {
                List<LoginResult.PartnerType> types = result.getTypes();
                if (types != null && types.size() > 0) {
                    this.activity.partners.clear();
                    // A placeholder partner with id 0 and the select-type prompt is created once,
                    // reused on later replies, and always put at index 0 of partners.
                    if (this.activity.selectedPartner == null) {
                        this.activity.selectedPartner = new LoginResult.PartnerType();
                        this.activity.selectedPartner.setPartner_id(0L);
                        this.activity.selectedPartner.setPartner_name(this.activity.resources.getString(R.string.select_tyoe_tip));
                    }
                    this.activity.partners.add(0, this.activity.selectedPartner);
                    this.activity.partners.addAll(types);
                    this.activity.partnerLayout.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams radioPara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams divParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    this.activity.partnerGroup.removeAllViews();
                    // Buttons start at index 1, skipping the placeholder, so each button's id
                    // equals its partner's index in partners. A 0.5dp grey divider follows each
                    // button. For three types, partners holds four entries and the group gets
                    // buttons 1 to 3 with three dividers.
                    int i = 1;
                    while (i < this.activity.partners.size()) {
                        RadioButton radioButton = new RadioButton(this.activity);
                        radioButton.setId(i);
                        radioButton.setLayoutParams(radioPara);
                        radioButton.setText(this.activity.partners.get(i).getPartner_name());
                        // A transparent button drawable hides the standard radio circle; the
                        // block_selected drawable on the right serves as the indicator.
                        radioButton.setButtonDrawable(new ColorDrawable(0));
                        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, this.activity.getResources().getDrawable(R.drawable.block_selected), null);
                        radioButton.setPadding(AppUtils.dpToPx(this.activity, 35.0f), AppUtils.dpToPx(this.activity, 10.0f), AppUtils.dpToPx(this.activity, 5.0f), AppUtils.dpToPx(this.activity, 10.0f));
                        this.activity.partnerGroup.addView(radioButton);
                        View div = new View(this.activity);
                        divParams.height = AppUtils.dpToPx(this.activity, 0.5f);
                        div.setLayoutParams(divParams);
                        div.setBackgroundColor(Color.parseColor("#cccccc"));
                        this.activity.partnerGroup.addView(div);
                        i++;
                    }
                    this.activity.partnerGroup.setOnCheckedChangeListener(new PartnerCheckListener(this));
                    ForgetPwdActivity.updatePartnerViews(this.activity);
                    return;
                }
                // Data with no partner types resets partnerId to 0.
                this.activity.partnerId = 0L;
            }
        }
    }

    @Override // com.xc.gfyyt.net.HttpResponseHandler
    public final void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        this.activity.showMessage(false, this.activity.errorText, View.VISIBLE, "操作失败");
    }

    @Override // com.xc.gfyyt.net.HttpResponseHandler
    public final void onFinish() {
        super.onFinish();
        this.activity.submitButton.setText(this.activity.resources.getString(R.string.change));
        this.activity.progressDialog.dismiss();
    }

    @Override // com.xc.gfyyt.net.HttpResponseHandler
    public final void onStart() {
        super.onStart();
        // Mode 1 hides the message line and relabels the submit button for resending; the dialog
        // is shown only if it exists and is not already visible.
        if (this.mode == 1) {
            this.activity.showMessage(false, this.activity.errorText, View.GONE, this.activity.resources.getString(R.string.senting));
            this.activity.submitButton.setText(this.activity.resources.getString(R.string.resend_captcha));
        }
        if (this.activity.progressDialog != null && !this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.show();
        }
    }
}
