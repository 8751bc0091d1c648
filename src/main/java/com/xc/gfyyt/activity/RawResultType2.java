package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;

/**
 * Subclassing TypeToken keeps RestResult<?> available to Gson at runtime.
 */
final class RawResultType2 extends TypeToken<RestResult<?>> {

	RawResultType2(LoginCallback2 loginCallback) {
		outer = loginCallback;
	}

	final LoginCallback2 outer;
}
