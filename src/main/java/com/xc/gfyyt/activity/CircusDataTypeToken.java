/*
 * Gson type token for RestResult<List<CircusDataResult>>, letting SingleOrderCircusDataCallback
 * parse a JSON list of circus sessions.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.CircusDataResult;

import java.util.List;

final class CircusDataTypeToken extends TypeToken<RestResult<List<CircusDataResult>>> {
	final SingleOrderCircusDataCallback owner;

	CircusDataTypeToken(SingleOrderCircusDataCallback owner) {
		this.owner = owner;
	}
}
