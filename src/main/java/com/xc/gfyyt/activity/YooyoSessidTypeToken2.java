package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.YooyoSessid;

/**
 * Keeps RestResult<YooyoSessid> for Gson; used for code 2 replies.
 */
final class YooyoSessidTypeToken2 extends TypeToken<RestResult<YooyoSessid>> {
	final LoginCallback3 owner;

	YooyoSessidTypeToken2(LoginCallback3 owner) {
		this.owner = owner;
	}
}
