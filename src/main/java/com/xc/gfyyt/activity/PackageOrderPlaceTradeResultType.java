/*
 * Describes RestResult<PlaceTradeResult> as a Gson parse type; it is built with the order activity
 * and read through getType().
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.PlaceTradeResult;

/**
 * Subclassing TypeToken keeps RestResult<PlaceTradeResult> available to Gson at runtime.
 */
final class PackageOrderPlaceTradeResultType extends TypeToken<RestResult<PlaceTradeResult>> {
	/**
	 * The implicit TypeToken super() call reads the type argument from this subclass declaration.
	 */
	PackageOrderPlaceTradeResultType(ProductPackageOrderActivity ppoActivity) {
		this.activity = ppoActivity;
	}

	final ProductPackageOrderActivity activity;
}
