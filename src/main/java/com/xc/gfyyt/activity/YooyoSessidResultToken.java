/*
 * Gson type token for RestResult<YooyoSessid>, used to read the session id from a successful
 * code-1 verification reply.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.YooyoSessid;

final class YooyoSessidResultToken extends TypeToken<RestResult<YooyoSessid>> {
	final SingleOrderLoginCallback owner;

	YooyoSessidResultToken(SingleOrderLoginCallback owner) {
		this.owner = owner;
	}
}
