package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.LoginResult;

/**
 * Keeps RestResult<LoginResult> for Gson; used for code 3 replies that are not "sendcode".
 */
final class LoginResultTypeToken4 extends TypeToken<RestResult<LoginResult>> {
	final LoginCallback3 owner;

	LoginResultTypeToken4(LoginCallback3 owner) {
		this.owner = owner;
	}
}
