/*
 * Drives the status message row of the login screen and sends the passwordless-login and session
 * requests. applyState shows or hides the row, swaps its success or error styling and sets the
 * message text. requestRegister validates the mobile number and captcha, reporting problems
 * through applyState, before posting. VerifyRequestHandler and SessionRequestHandler return
 * replies through VerifyCallback.
 */
package com.xc.gfyyt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;

public final class LoginViewHelper
{
  /**
   * The flag is static, so it holds the last state applied through any layout. Because it starts
   * false, a first failure call leaves the existing background untouched.
   */
  private static boolean showingSuccess = false;
  
  public static void applyState(boolean success, TextView messageView, int visibility, String message, LinearLayout layout, Resources resources, ImageView iconView)
  {
    layout.setVisibility(visibility);
    // Backgrounds and colours are only swapped when the state actually changes
    if (showingSuccess != success)
    {
      if (success)
      {
        layout.setBackgroundDrawable(resources.getDrawable(R.drawable.text_bg_dotted_drawble));
        messageView.setTextColor(resources.getColor(R.color.text_normal_color));
        iconView.setBackgroundDrawable(resources.getDrawable(R.drawable.iv_success));
      }
      else
      {
        layout.setBackgroundDrawable(resources.getDrawable(R.drawable.text_error_bg_dotted_drawble));
        messageView.setTextColor(resources.getColor(R.color.text_error_color));
        iconView.setBackgroundDrawable(resources.getDrawable(R.drawable.iv_fail));
      }
      showingSuccess = success;
    }
    // Text is only set while visible, and a null message throws here.
    if (visibility == View.VISIBLE)
    {
      // Messages over 50 characters are cut. For example, a 60-character message becomes its first
      // 50 characters plus " ...", which is 54 characters.
      if (message.length() > 50) {
        message = new StringBuilder(String.valueOf(message.substring(0, 50))).append(" ...").toString();
      }
      messageView.setText(message);
    }
  }
  
  /**
   * Checks run in order: empty mobile, then invalid mobile, then, only in mode 1, an empty
   * captcha. Each check shows an error and returns without a request. The mode value is handed to
   * VerifyRequestHandler and comes back in onCodeResult.
   */
  public static void requestRegister(Context context, VerifyCallback callback, String mobile, LinearLayout layout, TextView messageView, Resources resources, ImageView iconView, int mode, String captcha, String captchaSessionId, long partnerId)
  {
    if (StringUtils.isEmpty(mobile))
    {
      applyState(false, messageView, View.VISIBLE, resources.getString(R.string.please_input_quick_phone), layout, resources, iconView);
    }
    else if (!ValidateUtils.isValidMobile(mobile))
    {
      applyState(false, messageView, View.VISIBLE, resources.getString(R.string.please_input_member_right_phone), layout, resources, iconView);
    }
    else
    {
      RequestParams params = new RequestParams(false);
      params.put("mobile", mobile);
      params.put("is_auto_register", "1");
      if (mode == 1)
      {
        if (StringUtils.isEmpty(captcha))
        {
          applyState(false, messageView, View.VISIBLE, resources.getString(R.string.please_input_verify_code), layout, resources, iconView);
          return;
        }
        params.put("captcha", captcha);
        // The captcha session id is optional and is omitted when null.
        if (captchaSessionId != null) {
          params.put("yooyo_sessid_1", captchaSessionId);
        }
      }
      params.put("domain", "android");
      // A partnerId of 0 means no partner, so the parameter is left out.
      if (partnerId != 0L) {
        params.put("partner_id", new StringBuilder(String.valueOf(partnerId)).toString());
      }
      // The request is posted on ApiConfig.currentActivity, while the handler uses the given
      // context cast to Activity.
      HttpClient.post(ApiConfig.currentActivity, ApiConfig.memberNopwdLoginUrl, params, new VerifyRequestHandler((Activity)context, callback, mode));
    }
  }
  
  /**
   * Posts the session id to the member endpoint. The raw reply string goes unparsed to
   * callback.onSessionId.
   */
  public static void requestSession(Context context, String sessionId, VerifyCallback callback)
  {
    RequestParams params = new RequestParams(true);
    params.put("yooyo_sessid", sessionId);
    HttpClient.post(context, ApiConfig.memberGetUrl, params, new SessionRequestHandler((Activity)context, callback));
  }
}
