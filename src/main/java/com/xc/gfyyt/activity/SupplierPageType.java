/*
 * Gson type token for RestResult<Page<ZjkSupplierVo>>, which PageResultCallback uses to parse a
 * supplier page reply into typed objects.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ZjkSupplierVo;

/**
 * 商户分页结果的 Gson 类型
 */
final class SupplierPageType extends TypeToken<RestResult<Page<ZjkSupplierVo>>> {

	final PageResultCallback outer;

	SupplierPageType(PageResultCallback outer) {
		this.outer = outer;
	}

}
