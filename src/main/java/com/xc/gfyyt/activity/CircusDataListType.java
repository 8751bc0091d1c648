/*
 * Gson type token for RestResult<List<CircusDataResult>>; its generic superclass supplies the type
 * that CircusDataCallback hands to JsonHelper.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.CircusDataResult;

import java.util.List;

final class CircusDataListType extends
		TypeToken<RestResult<List<CircusDataResult>>> {

	CircusDataListType(CircusDataCallback circusDataCallback) {
		outer = circusDataCallback;
	}

	final CircusDataCallback outer;
}
