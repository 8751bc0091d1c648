package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.PlaceTradeResult;

/**
 * Subclassing TypeToken keeps RestResult<PlaceTradeResult> available to Gson at runtime.
 */
final class PlaceTradeResultType2 extends TypeToken<RestResult<PlaceTradeResult>> {
	PlaceTradeResultType2(ProductPackageOrderActivity ppoActivity) {
		this.activity = ppoActivity;
	}

	final ProductPackageOrderActivity activity;
}
