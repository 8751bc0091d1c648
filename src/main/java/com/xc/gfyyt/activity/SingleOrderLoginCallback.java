/*
 * Receives verification replies on the single order screen and drives the inline login there. The
 * code argument decides how the JSON is read: code 1 is a reply that carries a session id, and
 * code 3 is either a notice that a code was sent or a login result. Results are written straight
 * into ProductSingleOrderActivty fields such as the hint view, codeSending, couponCode,
 * partnerTypes and bonusLayout, and the method may start the activity's refreshTask thread or
 * request a member session.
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

import java.util.List;

final class SingleOrderLoginCallback implements VerifyCallback {

    final ProductSingleOrderActivty activity;

    SingleOrderLoginCallback(ProductSingleOrderActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onSessionId(String sessionId) {
    }

    @Override
    public final void onCodeResult(int code, String response) {
        // The result stays null for codes other than 1, 2 and 3, and the method then returns
        // without touching the screen.
        RestResult<?> result = null;
        // Codes 1 and 3 are first read only for their status fields; the typed payload is parsed
        // again once the branch knows what the reply holds.
        if (code == 1 || code == 3) {
            result = JsonHelper.fromJson(response, new RestResultTypeToken(this).getType());
        } else if (code == 2) {
            result = JsonHelper.fromJson(response, new SingleOrderYooyoSessidTypeToken(this).getType());
        }
        if (result == null)
            return;

        if (code == 1) {
            // On failure ret_msg is passed with VISIBLE; on success GONE is passed with the
            // login_hint_sms_sending string.
            if (result.isFailed()) {
                LoginViewHelper.applyState(false, activity.codeHintText, View.VISIBLE, result.getRet_msg(), activity.captchaLayout, activity.res, activity.captchaImage);
            } else {
                LoginViewHelper.applyState(false, activity.codeHintText, View.GONE, activity.res.getString(R.string.login_hint_sms_sending), activity.captchaLayout, activity.res, activity.captchaImage);
                activity.codeSending = true;
                // The same response is parsed a second time with the typed token to get the
                // YooyoSessid payload.
                RestResult<YooyoSessid> sessionResult = JsonHelper.fromJson(response, new YooyoSessidResultToken(this).getType());
                YooyoSessid yooyoSessid = sessionResult.getData();
                String sessionId = yooyoSessid.getYooyo_sessid();
                // SingleOrderMemberInfoCallback loads the member, reprices, then finishes the activity.
                LoginViewHelper.requestSession(activity.context, sessionId, new SingleOrderMemberInfoCallback(activity));
                // The session id and the typed phone number are saved under the keys yooyo_sessid
                // and mobile, and the id is also set on ApplicationWeekend.
                PrefsUtils.putStrings(activity.context, "yooyo_sessid", sessionId,
                        "mobile", activity.phoneText.getText().toString());
                ApplicationWeekend.setSessionId(activity.context, sessionId);

            }
        } else if (code == 3) {
            // For code 3 only a ret_flag of 0 is handled: an error_code of sendcode marks a
            // code-sent reply, and any other value marks a login result.
            if (result.getRet_flag() == 0) {
                if ("sendcode".equals(result.getError_code())) { // 发送验证码
                    result = JsonHelper.fromJson(response, new SendCodeResultToken(this).getType());
                    LoginViewHelper.applyState(true, activity.codeHintText, View.VISIBLE, "验证码已发到您的手机，请注意查收", activity.captchaLayout, activity.res, activity.captchaImage);
                    activity.codeSending = true;
                    RestResult<YooyoSessid> sessionResult = (RestResult<YooyoSessid>) result;
                    YooyoSessid yooyoSessid = sessionResult.getData();
                    // The returned session id is kept in couponCode before refreshTask starts on a
                    // new thread.
                    activity.couponCode = yooyoSessid.getYooyo_sessid();
                    new Thread(activity.refreshTask).start();

                } else {

                    result = JsonHelper.fromJson(response, new SingleOrderLoginResultTypeToken(this).getType());

                    LoginViewHelper.applyState(false, activity.codeHintText, View.VISIBLE, result.getRet_msg(), activity.captchaLayout, activity.res, activity.captchaImage);
                    LoginResult loginResult = ((RestResult<LoginResult>) result).getData();
                    if (loginResult != null) {
                        List<LoginResult.PartnerType> partnerTypes = loginResult.getTypes();
                        // The list is rebuilt with the placeholder entry first, followed by the
                        // server's types, so index 0 is always the select-bonus choice; for
                        // example, two server types give three entries.
                        if (partnerTypes != null && partnerTypes.size() > 0) {
                            activity.partnerTypes.clear();
                            // The placeholder, with partner id 0 and the product_select_bonus
                            // name, is created once and reused on later logins.
                            if (activity.partnerType == null) {
                                activity.partnerType = new LoginResult.PartnerType();
                                activity.partnerType.setPartner_id(0L);
                                activity.partnerType.setPartner_name(activity.res.getString(R.string.product_select_bonus));
                            }
                            activity.partnerTypes.add(0, activity.partnerType);
                            activity.partnerTypes.addAll(partnerTypes);
                            activity.bonusLayout.setVisibility(View.VISIBLE);
                        } else {
                            activity.bonusLayout.setVisibility(View.GONE);
                            ProductSingleOrderActivty.resetCodeSentTime(activity);
                        }

                    }

                }
            }
        }
    }
}
