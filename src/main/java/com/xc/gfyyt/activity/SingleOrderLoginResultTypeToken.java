/*
 * Gson type token for RestResult<LoginResult>, used to parse a login reply whose payload may list
 * partner types.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.LoginResult;

final class SingleOrderLoginResultTypeToken extends TypeToken<RestResult<LoginResult>> {
	final SingleOrderLoginCallback owner;

	SingleOrderLoginResultTypeToken(SingleOrderLoginCallback owner) {
		this.owner = owner;
	}
}
