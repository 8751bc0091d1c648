/*
 * Captures the generic type RestResult of Page of CoinUsage for Gson by subclassing TypeToken, and
 * keeps the owning callback.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.common.CoinUsage;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;

final class CoinUsagePageTypeToken extends
		TypeToken<RestResult<Page<CoinUsage>>> {
	
	final CoinUsagePageCallback owner;
	
	CoinUsagePageTypeToken(CoinUsagePageCallback owner) {
		this.owner = owner;
	}
	
}
