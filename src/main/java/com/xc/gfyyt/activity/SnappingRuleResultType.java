/*
 * Captures the type RestResult<Page<ContentVo>>, so JsonHelper can parse the rules reply with its
 * generic types intact.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContentVo;

final class SnappingRuleResultType extends
        TypeToken<RestResult<Page<ContentVo>>> {
    final SnappingRuleCallback callback;

    SnappingRuleResultType(SnappingRuleCallback callback) {
        this.callback = callback;
    }

}
