/*
 * Gson type token used by TermsCallback to parse a paged content response as
 * RestResult<Page<ContentVo>>.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContentVo;

final class ContentPageType extends TypeToken<RestResult<Page<ContentVo>>> {

	ContentPageType(TermsCallback outer) {
		this.outer = outer;
	}

	final TermsCallback outer;
}
