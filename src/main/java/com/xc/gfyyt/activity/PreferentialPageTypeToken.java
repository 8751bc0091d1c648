/*
 * Gson type token for RestResult<Page<ZjkSupplierVo>>, giving JsonHelper the full generic type of
 * a supplier page response.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ZjkSupplierVo;

final class PreferentialPageTypeToken extends TypeToken<RestResult<Page<ZjkSupplierVo>>> {
    final PreferentialPageCallback callback;

    PreferentialPageTypeToken(PreferentialPageCallback callback) {
        super();
        this.callback = callback;
    }
}
