/*
 * Captures RestResult<Page<ContentVo>> as a concrete generic type so Gson can parse refreshed
 * content; owner holds the callback passed in.
 */
package com.xc.gfyyt;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContentVo;

final class ContentRefreshTypeToken extends TypeToken<RestResult<Page<ContentVo>>> {
    final ContentRefreshCallback owner;
    ContentRefreshTypeToken(ContentRefreshCallback owner) {
        super();
        this.owner = owner;
    }
}
