/*
 * Captures RestResult<Object> for parsing a response for CommonInfoCompileCallback, leaving the
 * data payload untyped.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;

final class RestObjectTypeToken extends TypeToken<RestResult<Object>> {
	final CommonInfoCompileCallback owner;

	RestObjectTypeToken(CommonInfoCompileCallback owner) {
		this.owner = owner;
	}
}
