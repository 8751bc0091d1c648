/*
 * Captures the type RestResult<Page<ContentVo>>, so JsonHelper can parse the product page reply
 * with its generic types intact.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContentVo;

final class SnappingPageResultType extends
        TypeToken<RestResult<Page<ContentVo>>> {
    final SnappingCallback callback;

    SnappingPageResultType(SnappingCallback callback) {
        this.callback = callback;
    }

}
