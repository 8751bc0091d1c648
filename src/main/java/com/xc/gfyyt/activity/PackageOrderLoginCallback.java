/*
 * Parses responses to LoginViewHelper requests on the order screen and updates the code prompt,
 * the session and the partner list on the activity. In mode 1, a success stores the returned
 * session id in preferences and in ApplicationWeekend, then requests member info. Mode 3 is the
 * mode PhoneTextWatcher passes to requestRegister. There, a sendcode error code starts the
 * countdown thread, and any other code treats the body as a login result and fills partnerTypes.
 * Each acting branch parses the same response string a second time with a narrower type token.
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

/**
 * Handles code and login responses for the order screen. mode picks both the parse type and
 * the branch taken.
 */
final class PackageOrderLoginCallback implements VerifyCallback {

	PackageOrderLoginCallback(ProductPackageOrderActivity ppoActivity) {
		this.activity = ppoActivity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onCodeResult(int mode, String response) {
		// The first parse reads only flags and messages, with a wildcard payload for modes 1 and
		// 3; any mode other than 1, 2 or 3 leaves restResult null.
		RestResult<?> restResult = null;
		if ((mode == 1) || (mode == 3)) {
			restResult = (RestResult<?>) JsonHelper.fromJson(response,
					new PackageOrderRawResultType(this).getType());
		} else if (mode == 2) {
			restResult = (RestResult<?>) JsonHelper.fromJson(response,
					new SessionResultType(this).getType());
		}

		if (restResult != null) {
			if (mode == 1) {
				if (restResult.isFailed()) {
					LoginViewHelper.applyState(false, activity.codeLayoutTime,
							View.VISIBLE, restResult.getRet_msg(), activity.codeLayout,
							activity.res, activity.codeImage);
				} else {
					LoginViewHelper.applyState(false, activity.codeLayoutTime,
							View.GONE, activity.res.getString(R.string.send_ok),
							activity.codeLayout, activity.res,
							activity.codeImage);
					// Setting codeSending stops PhoneTextWatcher from issuing further requests
					// until the countdown handler clears it.
					activity.codeSending = true;
					RestResult<YooyoSessid> sessionResult = (RestResult<YooyoSessid>) JsonHelper
							.fromJson(response,
									new SessionDataType(this).getType());
					// The body is parsed again as RestResult<YooyoSessid> to reach the session id
					// inside data.
					String sessid = sessionResult.getData().getYooyo_sessid();
					LoginViewHelper.requestSession(activity.context, sessid,
							new PackageOrderMemberInfoCallback(activity));
					// The session id and the phone number as typed are saved together under the
					// keys yooyo_sessid and mobile.
					PrefsUtils.putStrings(activity.context, "yooyo_sessid",
							sessid, "mobile", activity.mPhone.getText()
									.toString());
					// 更新全局Session
					ApplicationWeekend.setSessionId(activity.context, sessid);
				}
			} else if (mode == 3) {
				// In mode 3, only ret_flag 0 is acted on; any other flag leaves the screen
				// unchanged.
				if (restResult.getRet_flag().intValue() == 0) {
					if ("sendcode".equals(restResult.getError_code())) {
						RestResult<YooyoSessid> sendCodeResult = (RestResult<YooyoSessid>) JsonHelper
								.fromJson(response,
										new PackageOrderSendCodeResultType(this)
												.getType());
						LoginViewHelper
								.applyState(true, activity.codeLayoutTime, View.VISIBLE,
										"验证码已发到您的手机，请注意查收",
										activity.codeLayout, activity.res,
										activity.codeImage);
						activity.codeSending = true;
						// token holds the session id that came back with the code.
						activity.token = sendCodeResult.getData()
								.getYooyo_sessid();
						// Each code send starts a new thread on the shared countdownTask; the
						// runnable resets itself at zero, so this can repeat.
						new Thread(activity.countdownTask).start();
					} else {
						RestResult<LoginResult> loginDataResult = (RestResult<LoginResult>) JsonHelper
								.fromJson(response,
										new PackageOrderLoginResultTypeToken(this)
												.getType());
						LoginViewHelper.applyState(false, activity.codeLayoutTime,
								View.VISIBLE, loginDataResult.getRet_msg(),
								activity.codeLayout, activity.res,
								activity.codeImage);
						LoginResult loginResult = loginDataResult.getData();
						if (loginResult != null) {
							List<LoginResult.PartnerType> types = loginResult.getTypes();
							if ((types != null) && (types.size() > 0)) {
								// partnerTypes is rebuilt with the default entry first; for
								// example, server types A and B give [default, A, B]. The default
								// entry, with partner id 0, is created once and then reused.
								activity.partnerTypes.clear();
								if (activity.defaultPartnerType == null) {
									activity.defaultPartnerType = new LoginResult.PartnerType();
									activity.defaultPartnerType
											.setPartner_id(Long.valueOf(0L));
									activity.defaultPartnerType
											.setPartner_name(activity.res
													.getString(R.string.default_partner));
								}
								activity.partnerTypes.add(0,
										activity.defaultPartnerType);
								activity.partnerTypes.addAll(types);
								activity.extraLayout.setVisibility(View.VISIBLE);
							} else {
								// When no partner types come back, the extra layout is hidden and
								// the activity's send time is reset.
								activity.extraLayout.setVisibility(View.GONE);
								ProductPackageOrderActivity
										.resetSendTime(activity);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public final void onSessionId(String sessid) {
	}

	final ProductPackageOrderActivity activity;
}
