/*
 * Captures the type RestResult<SnappTimeVo>, so JsonHelper can parse the time reply with its
 * generic type intact.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.SnappTimeVo;

final class SnappingTimeResultType extends
        TypeToken<RestResult<SnappTimeVo>> {
    final SnappingTimeCallback callback;

    SnappingTimeResultType(SnappingTimeCallback callback) {
        this.callback = callback;
    }

}
