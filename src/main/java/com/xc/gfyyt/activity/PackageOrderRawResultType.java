/*
 * Gson type token with a wildcard payload. PackageOrderLoginCallback uses it to read a response's
 * flags and message before choosing a concrete type.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;

final class PackageOrderRawResultType extends TypeToken<RestResult<?>> {

	PackageOrderRawResultType(PackageOrderLoginCallback loginCallback) {
		outer = loginCallback;
	}

	final PackageOrderLoginCallback outer;
}
