/*
 * Gives Gson the type RestResult of Page of ProductsResult through a TypeToken subclass, and keeps
 * the activity.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ProductsResult;

final class ProductsTypeToken extends
		TypeToken<RestResult<Page<ProductsResult>>> {
	
	final GridContentActivity activity;
	
	ProductsTypeToken(GridContentActivity activity) {
		this.activity = activity;
	}
	
}
