/*
 * Gives SingleOrderLoginCallback a concrete generic type for Gson, so a code 2 reply's data field
 * becomes a YooyoSessid.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.YooyoSessid;

/**
 * Keeps RestResult<YooyoSessid> for Gson; used for code 2 replies.
 */
final class SingleOrderYooyoSessidTypeToken extends TypeToken<RestResult<YooyoSessid>> {
	final SingleOrderLoginCallback owner;

	SingleOrderYooyoSessidTypeToken(SingleOrderLoginCallback owner) {
		this.owner = owner;
	}
}
