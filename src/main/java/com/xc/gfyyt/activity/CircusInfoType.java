/*
 * Gson type token that lets CircusInfoCallback parse the body as RestResult<CircusInfoVo> with its
 * generic argument intact.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.CircusInfoVo;

final class CircusInfoType extends TypeToken<RestResult<CircusInfoVo>> {

	CircusInfoType(CircusInfoCallback circusInfoCallback) {
		outer = circusInfoCallback;
	}

	final CircusInfoCallback outer;
}
