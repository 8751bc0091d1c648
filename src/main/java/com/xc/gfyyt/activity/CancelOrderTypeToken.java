/*
 * Gives Gson the generic RestResult type, through this subclass's type argument, so the
 * cancel-order reply can be parsed.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;

class CancelOrderTypeToken extends TypeToken<RestResult<?>> {

	final CancelOrderResponseHandler handler;

	CancelOrderTypeToken(CancelOrderResponseHandler handler) {
		super();
		this.handler = handler;
	}

}
