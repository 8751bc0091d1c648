/*
 * Handles the password-login response for FragmentMemberLogin. A failed result re-enables the
 * button. With login type 1 it also shows the server message and blanks the stored session cookie
 * and mobile. If a failed result still carries partner types, a radio list is built so the user
 * can pick one. A successful result saves the session id to preferences and to the application,
 * then posts it to memberGetUrl, where MemberInfoCallback completes the flow. The fragment's
 * partners, selectedPartner, partnerId and lastPhone are shared with
 * MemberLoginPartnerCheckListener.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.vo.LoginResult;

import java.util.List;

final class MemberLoginCallback extends HttpResponseHandler
{
  final FragmentMemberLogin fragment;
  /**
   * Only the value 1 changes behaviour here: on failure it shows the error and clears the cookie
   * file.
   */
  private final int loginType;
  /**
   * Saved under "mobile" in preferences once login succeeds.
   */
  private final String phone;

  MemberLoginCallback(FragmentMemberLogin fragment, Activity activity, int loginType, String phone)
  {
    super(activity);
    this.fragment = fragment;
    this.loginType = loginType;
    this.phone = phone;
  }

  public final void onSuccess(int statusCode, String content)
  {
    RestResult localRestResult = (RestResult)JsonHelper.fromJson(content, new MemberLoginResultType(this).getType());
    super.onSuccess(statusCode, content);
    if (localRestResult != null)
    {
      // The data is read before the flag is checked because a failed result may still carry
      // partner types.
      LoginResult localLoginResult = (LoginResult)localRestResult.getData();
      if (localRestResult.isFailed())
      {
        this.fragment.loginButton.setEnabled(true);
        if (this.loginType == 1)
        {
          this.fragment.showMessage(this.fragment.errorText, View.VISIBLE,localRestResult.getRet_msg());
          // Both the sessid cookie and the mobile in the "cookie" preference file are overwritten
          // with empty strings.
          PrefsUtils.putStringsToFile(this.fragment.hostActivity, "cookie", "yooyo_sessid_cookie", "", "mobile", "");
        }
        if (localLoginResult != null)
        {
          this.fragment.loginButton.setEnabled(true);
          List list = localLoginResult.getTypes();
          // The chooser appears only with two or more partner types. Otherwise partnerLayout is
          // hidden.
          if ((list != null) && (list.size() > 1))
          {
            // The list is rebuilt on every response, so partner types from an earlier response do
            // not pile up.
            this.fragment.partners.clear();
            // The id-0 placeholder is created once, kept in selectedPartner, and reused on later
            // responses.
            if (this.fragment.selectedPartner == null)
            {
              this.fragment.selectedPartner = new LoginResult.PartnerType();
              this.fragment.selectedPartner.setPartner_id(Long.valueOf(0L));
              this.fragment.selectedPartner.setPartner_name(this.fragment.resources.getString(R.string.label_partners_default));
            }
            // The placeholder sits at index 0 ahead of the server's types. For example, types A
            // and B give [placeholder, A, B] and buttons with ids 1 and 2.
            this.fragment.partners.add(0, this.fragment.selectedPartner);
            this.fragment.partners.addAll(list);
            this.fragment.partnerLayout.setVisibility(View.VISIBLE);
            // Records the phone number that this partner list was built for.
            this.fragment.lastPhone = this.fragment.phoneInput.getText().toString();
            // Buttons are full width and wrap their height.
            LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A single params object serves every divider, and the loop sets its height to 0.5dp.
            LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Old buttons are removed so repeated failures do not duplicate them.
            this.fragment.partnerGroup.removeAllViews();
            // The loop starts at 1 so the placeholder gets no button. Each button's id equals its
            // partner index, which MemberLoginPartnerCheckListener relies on.
            for (int i = 1; i < this.fragment.partners.size(); i++)
            {
              RadioButton localRadioButton = new RadioButton(this.fragment.hostActivity);
              localRadioButton.setId(i);
              localRadioButton.setLayoutParams(localLayoutParams1);
              localRadioButton.setText(this.fragment.partners.get(i).getPartner_name());
              // A transparent ColorDrawable hides the radio circle, leaving the text and the
              // right-hand list_arrow.
              localRadioButton.setButtonDrawable(new ColorDrawable(0));
              localRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, this.fragment.getResources().getDrawable(R.drawable.list_arrow), null);
              // The padding is 35dp on the left, 10dp on top, 5dp on the right and 10dp on the
              // bottom, converted to pixels for this screen.
              localRadioButton.setPadding(AppUtils.dpToPx(this.fragment.hostActivity, 35.0F), AppUtils.dpToPx(this.fragment.hostActivity, 10.0F), AppUtils.dpToPx(this.fragment.hostActivity, 5.0F), AppUtils.dpToPx(this.fragment.hostActivity, 10.0F));
              this.fragment.partnerGroup.addView(localRadioButton);
              // Each button is followed by a 0.5dp grey divider, so the group holds two children
              // per partner.
              View localView = new View(this.fragment.hostActivity);
              localLayoutParams2.height = AppUtils.dpToPx(this.fragment.hostActivity, 0.5F);
              localView.setLayoutParams(localLayoutParams2);
              localView.setBackgroundColor(Color.parseColor("#cccccc"));
              this.fragment.partnerGroup.addView(localView);
            }
            // The listener is attached after the buttons are added, so building the list does not
            // fire it.
            this.fragment.partnerGroup.setOnCheckedChangeListener(new MemberLoginPartnerCheckListener(this));
            return;
          }
          // Reached when the list is null or holds a single type.
          this.fragment.partnerLayout.setVisibility(View.GONE);
        }
      }
      else
      {
        this.fragment.showMessage(this.fragment.errorText, View.GONE, this.fragment.resources.getString(R.string.msg_login_success));
        // On success the data is expected to carry the session id.
        String str = localLoginResult.getYooyo_sessid();
        PrefsUtils.putStrings(this.fragment.hostActivity, "yooyo_sessid", str, "mobile", this.phone);
        // The session id is stored in both preferences and the application before the member
        // request is sent.
        ApplicationWeekend.setSessionId(this.fragment.hostActivity, str);
        RequestParams localRequestParams = new RequestParams();
        localRequestParams.put("yooyo_sessid", ((LoginResult)localRestResult.getData()).getYooyo_sessid());
        // MemberInfoCallback enables the button again when the member request ends.
        this.fragment.loginButton.setEnabled(false);
        HttpClient.post(this.fragment.hostActivity, ApiConfig.memberGetUrl, localRequestParams, new MemberInfoCallback(this, this.fragment.hostActivity));
      }
    }
  }

  public final void onFailure(Throwable error, String content)
  {
    super.onFailure(error, content);
    // A network failure shows a fixed message instead of a server one.
    this.fragment.showMessage(this.fragment.errorText, View.VISIBLE, "操作失败");
  }
}
