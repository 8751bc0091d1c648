/*
 * Captures RestResult<Page<ContentVo>> as a concrete generic type so Gson can parse paged content;
 * owner holds the callback passed in.
 */
package com.xc.gfyyt;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContentVo;

final class ContentPageTypeToken extends TypeToken<RestResult<Page<ContentVo>>> {
    final ContentCardsCallback owner;
    ContentPageTypeToken(ContentCardsCallback owner) {
        super();
        this.owner = owner;
    }
}
