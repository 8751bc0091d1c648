/*
 * Handles the responses of FragmentQuickLogin's SMS-code login, and mode chooses how the body is
 * parsed and handled. In mode 1, a successful login saves the returned session id, sets the
 * fragment busy, and posts to memberGetUrl, where QuickMemberInfoCallback completes the flow. In
 * mode 3 with a ret_flag of 0, "sendcode" stores the session id and starts the countdown thread;
 * otherwise the partner radio list is rebuilt from the returned types. Mode 2 is parsed as a
 * session result and gets only the base handling. onStart and onFinish swap the login button's
 * label around each request.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.LoginResult;
import com.xc.gfyyt.vo.YooyoSessid;

import java.util.List;

import org.apache.http.Header;

final class QuickLoginCallback extends HttpResponseHandler
{
  final FragmentQuickLogin fragment;
  /**
   * Expected to be 1, 2 or 3. Any other value leaves the parse result null, and the response is
   * then ignored apart from the base two-argument call.
   */
  private final int mode;
  private final String phone;

  QuickLoginCallback(FragmentQuickLogin fragment, Activity activity, int mode, String phone)
  {
    super(activity);
    this.fragment = fragment;
    this.mode = mode;
    this.phone = phone;
  }

  public final void onFailure(Throwable error, String content)
  {
    this.fragment.setErrorState(false, this.fragment.errorText, View.VISIBLE, "操作失败");
    super.onFailure(error, content);
  }

  /**
   * Runs after every request. Restores the label that onStart replaced.
   */
  public final void onFinish()
  {
    this.fragment.loginButton.setText(this.fragment.resources.getString(R.string.settings_btn_login));
    super.onFinish();
  }

  public final void onStart()
  {
    // Shows the in-progress label while the request runs.
    this.fragment.loginButton.setText(this.fragment.resources.getString(R.string.login_doing));
    super.onStart();
  }

  public final void onSuccess(int statusCode, Header[] headers, String content)
  {
    // The two-argument base onSuccess runs first for every response. The three-argument base call
    // at the end runs only when parsing produced a result.
    super.onSuccess(statusCode, content);
    this.fragment.loginButton.setEnabled(true);
    RestResult localRestResult = null;
    // Modes 1 and 3 are first parsed without a fixed data type, only to read the flag and message.
    // Typed data is parsed again below once the case is known.
    if ((mode == 1) || (mode == 3))
      localRestResult = (RestResult)JsonHelper.fromJson(content, new RawResultType(this).getType());
    else if (mode == 2)
      localRestResult = (RestResult)JsonHelper.fromJson(content, new SessidResultType(this).getType());
    if (localRestResult != null)
    {
      if (mode == 1)
      {
        if (localRestResult.isFailed())
        {
          AppUtils.logLong("登录失败： " + localRestResult.getRet_msg(),
        		  FragmentQuickLogin.TAG);
          this.fragment.setErrorState(false, this.fragment.errorText, View.VISIBLE, localRestResult.getRet_msg());
          return;
        }
        this.fragment.setErrorState(false, this.fragment.errorText, View.GONE, this.fragment.resources.getString(R.string.msg_login_success));
        // busy stops QuickPhoneFocusListener from requesting another code while the member request
        // runs.
        this.fragment.busy = true;
        // The body is parsed again with YooyoSessid as the data type so the session id can be
        // read.
        RestResult localRestResult2 = (RestResult)JsonHelper.fromJson(content, new QuickSessidResultType(this).getType());
        this.fragment.sessionId = ((YooyoSessid)localRestResult2.getData()).getYooyo_sessid();
        RequestParams localRequestParams2 = new RequestParams();
        localRequestParams2.put("yooyo_sessid", this.fragment.sessionId);
        // QuickMemberInfoCallback enables the button again when the member request ends.
        this.fragment.loginButton.setEnabled(false);
        HttpClient.post(ApiConfig.currentActivity, ApiConfig.memberGetUrl, localRequestParams2, new QuickMemberInfoCallback(this, this.fragment.activity));
        // The session is stored after the member request has been posted, in preferences and in
        // the application.
        PrefsUtils.putStrings(this.fragment.activity, "yooyo_sessid", this.fragment.sessionId, "mobile", this.phone);
        ApplicationWeekend.setSessionId(this.fragment.activity, this.fragment.sessionId);
      } else if ((this.mode == 3) && (localRestResult.getRet_flag().intValue() == 0))
      {
        if ("sendcode".equals(localRestResult.getError_code()))
        {
          RestResult localRestResult1 = (RestResult)JsonHelper.fromJson(content, new YooyoSessidTypeToken(this).getType());
          this.fragment.setErrorState(true, this.fragment.errorText, View.VISIBLE, "验证码已发到您的手机，请注意查收");
          // busy stays set through the countdown. CountdownHandler clears it when the end message
          // arrives.
          this.fragment.busy = true;
          this.fragment.sessionId = ((YooyoSessid)localRestResult1.getData()).getYooyo_sessid();
          // Each code request runs delayedTask on a new thread.
          new Thread(this.fragment.delayedTask).start();
          return;
        }
        // Not a code-sent result, so the body is parsed with LoginResult as the data type to reach
        // the partner types.
        RestResult localRestResult2 = (RestResult)JsonHelper.fromJson(content, new LoginResultTypeToken(this).getType());
        this.fragment.setErrorState(false, this.fragment.errorText, View.VISIBLE, localRestResult2.getRet_msg());
        LoginResult localLoginResult = (LoginResult)localRestResult2.getData();
        // A result without data leaves the partner list as it was and skips the base callback.
        if (localLoginResult == null)
          return;
        List localList = localLoginResult.getTypes();
        // Unlike the password login, a single type is enough. One type A gives [placeholder, A]
        // and one button with id 1.
        if ((localList != null) && (localList.size() > 0))
        {
          this.fragment.partners.clear();
          if (this.fragment.selectedPartner == null)
          {
            this.fragment.selectedPartner = new LoginResult.PartnerType();
            this.fragment.selectedPartner.setPartner_id(Long.valueOf(0L));
            this.fragment.selectedPartner.setPartner_name(this.fragment.resources.getString(R.string.label_partners_default));
          }
          this.fragment.partners.add(0, this.fragment.selectedPartner);
          this.fragment.partners.addAll(localList);
          // Records the mobile number that this partner list was built for.
          this.fragment.lastMobile = this.fragment.mobileInput.getText().toString();
          this.fragment.partnerLayout.setVisibility(View.VISIBLE);
          LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
          // A single params object serves every divider, and the loop sets its height to 0.5dp.
          LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
          this.fragment.partnerRadioGroup.removeAllViews();
          // The loop starts at 1, so the placeholder gets no button and each button id equals its
          // index in partners.
          for (int i = 1; i < this.fragment.partners.size(); i++)
          {
            RadioButton localRadioButton = new RadioButton(this.fragment.activity);
            localRadioButton.setId(i);
            localRadioButton.setLayoutParams(localLayoutParams1);
            localRadioButton.setText(this.fragment.partners.get(i).getPartner_name());
            localRadioButton.setButtonDrawable(new ColorDrawable(0));
            localRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, this.fragment.getResources().getDrawable(R.drawable.list_arrow), null);
            localRadioButton.setPadding(AppUtils.dpToPx(this.fragment.activity, 35.0F), AppUtils.dpToPx(this.fragment.activity, 10.0F), AppUtils.dpToPx(this.fragment.activity, 5.0F), AppUtils.dpToPx(this.fragment.activity, 10.0F));
            this.fragment.partnerRadioGroup.addView(localRadioButton);
            View localView = new View(this.fragment.activity);
            localLayoutParams2.height = AppUtils.dpToPx(this.fragment.activity, 0.5F);
            localView.setLayoutParams(localLayoutParams2);
            localView.setBackgroundColor(Color.parseColor("#cccccc"));
            this.fragment.partnerRadioGroup.addView(localView);
          }
          this.fragment.partnerRadioGroup.setOnCheckedChangeListener(new PartnerTypeCheckListener(this));
        }
        else
        {
          this.fragment.partnerLayout.setVisibility(View.GONE);
          // With no types, partnerId falls back to 0, which is the placeholder's id.
          this.fragment.partnerId = Long.valueOf(0L);
        }
      }
      super.onSuccess(statusCode, headers, content);
    }
  }
}
