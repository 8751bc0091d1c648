/*
 * Supplies Gson with RestResult of YooyoSessid as a type through a TypeToken subclass, and holds
 * its QuickLoginCallback.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.YooyoSessid;

final class YooyoSessidTypeToken extends
		TypeToken<RestResult<YooyoSessid>> {
	
	final QuickLoginCallback owner;
	
	YooyoSessidTypeToken(QuickLoginCallback owner) {
		this.owner = owner;
	}
	
}
