/*
 * Captures RestResult<List<UrlMappingVo>> so that UrlMappingCallback can parse a list of url
 * mappings. The constructor stores its loginCallback argument as owner.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.UrlMappingVo;

import java.util.List;

final class UrlMappingListTypeToken extends TypeToken<RestResult<List<UrlMappingVo>>> {
    final UrlMappingCallback owner;

    UrlMappingListTypeToken(UrlMappingCallback loginCallback) {
        this.owner = loginCallback;
    }
}
