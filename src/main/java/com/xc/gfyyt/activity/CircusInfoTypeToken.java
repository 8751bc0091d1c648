/*
 * Gson type token for RestResult<CircusInfoVo>, used by SingleOrderCircusInfoCallback to parse
 * circus info replies.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.CircusInfoVo;

final class CircusInfoTypeToken extends TypeToken<RestResult<CircusInfoVo>> {
	final SingleOrderCircusInfoCallback owner;

	CircusInfoTypeToken(SingleOrderCircusInfoCallback owner) {
		this.owner = owner;
	}
}
