/*
 * Gson type token through which PackageOrderCoinCallback parses the coin response as
 * RestResult<CoinInfoDetail>, keeping the generic argument.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.CoinInfoDetail;

final class CoinInfoType extends TypeToken<RestResult<CoinInfoDetail>> {

	CoinInfoType(PackageOrderCoinCallback coinInfoCallback) {
		outer = coinInfoCallback;
	}

	final PackageOrderCoinCallback outer;
}
