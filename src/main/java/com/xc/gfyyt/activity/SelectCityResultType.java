/*
 * Captures the type RestResult<Page<ContentVo>>, so JsonHelper can parse the city list reply with
 * its generic types intact.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContentVo;

final class SelectCityResultType extends
		TypeToken<RestResult<Page<ContentVo>>> {
    final SelectCityCallback callback;
	SelectCityResultType(SelectCityCallback callback) {
    this.callback = callback;
    }

}
