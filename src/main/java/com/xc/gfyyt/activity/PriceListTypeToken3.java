package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.PriceResult;

import java.util.List;

/**
 * Keeps RestResult<List<PriceResult>> available to Gson at runtime.
 */
final class PriceListTypeToken3 extends TypeToken<RestResult<List<PriceResult>>> {
	final PriceListCallback3 owner;

	PriceListTypeToken3(PriceListCallback3 owner) {
		this.owner = owner;
	}
}
