/*
 * Keeps the generic type RestResult<Page<ContentVo>> available at runtime so SearchResultCallback
 * can parse a page of content items.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContentVo;

final class SearchResultTypeToken extends TypeToken<RestResult<Page<ContentVo>>> {

    final SearchResultCallback owner;

    SearchResultTypeToken(SearchResultCallback callback) {
        this.owner = callback;
    }
}
