/*
 * Gson type token for RestResult<YooyoSessid>, used to parse the session id returned after a
 * verification code is sent.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.YooyoSessid;

final class SendCodeResultToken extends TypeToken<RestResult<YooyoSessid>> {
	final SingleOrderLoginCallback owner;

	SendCodeResultToken(SingleOrderLoginCallback owner) {
		this.owner = owner;
	}
}
