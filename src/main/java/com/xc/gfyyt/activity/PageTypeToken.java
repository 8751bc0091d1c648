/*
 * Captures RestResult<Page<Object>> so that FilterListCallback can parse the region list response
 * into a typed page.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;

final class PageTypeToken extends TypeToken<RestResult<Page<Object>>> {
	final FilterListCallback owner;

	PageTypeToken(FilterListCallback owner) {
		this.owner = owner;
	}
}
