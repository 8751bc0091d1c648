package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;

/**
 * Wildcard data type; callers use only the envelope fields from this parse.
 */
final class RestResultTypeToken extends TypeToken<RestResult<?>> {
	final LoginCallback3 owner;

	RestResultTypeToken(LoginCallback3 owner) {
		this.owner = owner;
	}
}
