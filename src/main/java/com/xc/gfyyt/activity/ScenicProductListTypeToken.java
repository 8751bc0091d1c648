/*
 * Gson type token for RestResult<List<ScenicProduct>>, keeping the element type when the scenic
 * product list is parsed.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ScenicProduct;

import java.util.List;

final class ScenicProductListTypeToken extends TypeToken<RestResult<List<ScenicProduct>>> {
    final PreferentialDetailCallback callback;

    ScenicProductListTypeToken(PreferentialDetailCallback callback) {
        super();
        this.callback = callback;
    }
}
