/*
 * Handles server replies in the phone verification flow started from the order activity, choosing
 * a JSON shape by FlagCode. A successful FlagCode 1 reply shows the sent message, sets
 * countingDown, stores the returned session id in preferences and the application, and requests
 * member info through PTourOrderMemberInfoCallback. A FlagCode 3 reply with ret_flag 0 either
 * starts the activity's runnable when error_code is "sendcode", or reads partner types to fill the
 * activity's partner list and show or hide the invitation code row.
 */
package com.xc.gfyyt.activity;

import android.view.View;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.LoginViewHelper;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.VerifyCallback;
import com.xc.gfyyt.vo.LoginResult;
import com.xc.gfyyt.vo.YooyoSessid;

import java.lang.reflect.Type;
import java.util.List;

final class LoginCallback
  implements VerifyCallback
{
  final ProductPTourOrderActivity activity;
  
  LoginCallback(ProductPTourOrderActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onCodeResult(int FlagCode, String content)
  {
    RestResult<?> baseResult = null;
    // Codes 1 and 3 are read first with a wildcard payload, since only the status fields are
    // needed to pick a branch. Code 2 is parsed as a session id reply, but only codes 1 and 3 act
    // on the result below. Any other code leaves baseResult null, and nothing happens.
    if (FlagCode == 1 || (FlagCode == 3))
    {
      Type type = new RestResultWildcardType(this).getType();
      baseResult = (RestResult)JsonHelper.fromJson(content, type);
    }
    else if (FlagCode == 2)
    {
      Type type = new LoginSessidType(this).getType();
      baseResult = (RestResult)JsonHelper.fromJson(content, type);
    }
    if (baseResult != null) {
      if (FlagCode == 1)
      {
        if (baseResult.isFailed()) {
          LoginViewHelper.applyState(false, this.activity.passwordText, View.VISIBLE, baseResult.getRet_msg(), this.activity.loginLayout, this.activity.res, this.activity.passwordIcon);
        } else {
          LoginViewHelper.applyState(false, this.activity.passwordText, View.GONE, this.activity.res.getString(R.string.msg_verify_code_sent), this.activity.loginLayout, this.activity.res, this.activity.passwordIcon);
          
          // Setting countingDown stops PhoneInputWatcher from requesting another code.
          this.activity.countingDown = true;
          
          // Once success is known, the same content is parsed again with the session id payload
          // type to reach the session id.
          Type type = new RegisterSessidType(this).getType();
          RestResult<YooyoSessid> result = (RestResult<YooyoSessid>)JsonHelper.fromJson(content, type);
          String sessionId = result.getData().getYooyo_sessid();
          // The member info reply arrives in PTourOrderMemberInfoCallback.onSessionId, which saves
          // the member, recomputes the price and submits the order.
          LoginViewHelper.requestSession(this.activity.context, sessionId, new PTourOrderMemberInfoCallback(this.activity));
          PrefsUtils.putStrings(this.activity.context, "yooyo_sessid", sessionId, "mobile", this.activity.phoneText.getText().toString());
          ApplicationWeekend.setSessionId(this.activity.context, sessionId);
        }
      } else if ((FlagCode == 3) && 
        (baseResult.getRet_flag().intValue() == 0)) {
        // A ret_flag of 0 with error_code "sendcode" means a code was sent. Its payload carries a
        // session id, which is kept as invitationCode.
        if ("sendcode".equals(baseResult.getError_code()))
        {
          Type type = new SendCodeResultType(this).getType();
          baseResult = (RestResult)JsonHelper.fromJson(content, type);
          LoginViewHelper.applyState(true, this.activity.passwordText, View.VISIBLE, "验证码已发到您的手机，请注意查收", this.activity.loginLayout, this.activity.res, this.activity.passwordIcon);
          
          this.activity.countingDown = true;
          this.activity.invitationCode = ((YooyoSessid) baseResult.getData()).getYooyo_sessid();
          // The activity's runnable gets its own thread, so this callback returns at once.
          new Thread(this.activity.runnable).start();
        }
        else
        {
          Type type = new LoginResultType(this).getType();
          baseResult = (RestResult)JsonHelper.fromJson(content, type);
          LoginViewHelper.applyState(false, this.activity.passwordText, View.VISIBLE, baseResult.getRet_msg(), this.activity.loginLayout, this.activity.res, this.activity.passwordIcon);
          
          LoginResult result = (LoginResult) baseResult.getData();
          if (result != null)
          {
            List<LoginResult.PartnerType> types = result.getTypes();
            if ((types != null) && (types.size() > 0))
            {
              // The list is rebuilt on every reply. A "none" entry with partner id 0 is created
              // once and reused, placed first, and the server's types follow it.
              this.activity.partnerTypes.clear();
              if (this.activity.partnerType == null)
              {
                this.activity.partnerType = new LoginResult.PartnerType();
                this.activity.partnerType.setPartner_id(Long.valueOf(0L));
                this.activity.partnerType.setPartner_name(this.activity.res.getString(R.string.none));
              }
              this.activity.partnerTypes.add(0, this.activity.partnerType);
              this.activity.partnerTypes.addAll(types);
              this.activity.invitationCodeLayout.setVisibility(View.VISIBLE);
            }
            else
            {
              // With no partner types there is nothing to choose, so the invitation row is hidden.
              this.activity.invitationCodeLayout.setVisibility(View.GONE);
              ProductPTourOrderActivity.resetVerifyCodeTime(this.activity);
            }
          }
        }
      }       
    }
  }
  
  /**
   * Session ids are handled by PTourOrderMemberInfoCallback, so this callback ignores them.
   */
  @Override
  public final void onSessionId(String sessionId) {}
}
