/*
 * Captures the generic type RestResult<ConfigVo> so that WelcomeConfigCallback can have JsonHelper
 * parse a config response into it.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ConfigVo;

final class ConfigTypeToken extends TypeToken<RestResult<ConfigVo>> {
	final WelcomeConfigCallback owner;

	ConfigTypeToken(WelcomeConfigCallback owner) {
		this.owner = owner;
	}
}
