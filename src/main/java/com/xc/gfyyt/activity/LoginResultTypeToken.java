/*
 * Captures RestResult of LoginResult as a Gson type through a TypeToken subclass, and holds the
 * QuickLoginCallback.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.LoginResult;

final class LoginResultTypeToken extends
		TypeToken<RestResult<LoginResult>> {
	
	final QuickLoginCallback owner;
	
	LoginResultTypeToken(QuickLoginCallback owner) {
		this.owner = owner;
	}
	
}
