/*
 * Gson type token that captures the full generic type RestResult<Page<ContentVo>>, which
 * FoundPageCallback passes to JsonHelper.fromJson.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContentVo;

final class PageResultType extends
		TypeToken<RestResult<Page<ContentVo>>> {
final FoundPageCallback parent;

	PageResultType(FoundPageCallback parent) {
		this.parent = parent;
	}
}
