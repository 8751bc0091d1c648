/*
 * Gson type token for RestResult<?>, used to read just the status fields of a login reply.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;

final class RestResultTypeToken extends TypeToken<RestResult<?>> {
	final SingleOrderLoginCallback owner;

	RestResultTypeToken(SingleOrderLoginCallback owner) {
		this.owner = owner;
	}
}
