/*
 * Gson TypeToken subclass that keeps the generic type RestResult<Page<ContentVo>> available at
 * runtime so a found-content page can be parsed.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContentVo;

final class FoundPageResultType extends TypeToken<RestResult<Page<ContentVo>>>{
	final FoundValidPageCallback callback;

	FoundPageResultType(FoundValidPageCallback callback) {
		this.callback = callback;
	}
}
