/*
 * Gives Gson the generic type RestResult of CoinInfoDetail, captured by subclassing TypeToken, and
 * keeps the callback that created it.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.CoinInfoDetail;

final class CoinInfoTypeToken extends
		TypeToken<RestResult<CoinInfoDetail>> {
	
	final CoinInfoCallback owner;
	
	CoinInfoTypeToken(CoinInfoCallback owner) {
		this.owner = owner;
	}
	
}
