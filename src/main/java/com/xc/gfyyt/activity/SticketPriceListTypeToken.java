/*
 * SticketPriceListCallback.onSuccess builds one per reply, so the data field parses into a
 * PriceResult list that is cached when non-empty.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.PriceResult;

import java.util.List;

/**
 * Keeps RestResult<List<PriceResult>> available to Gson at runtime.
 */
final class SticketPriceListTypeToken extends TypeToken<RestResult<List<PriceResult>>> {
	final SticketPriceListCallback owner;

	SticketPriceListTypeToken(SticketPriceListCallback owner) {
		this.owner = owner;
	}
}
