/*
 * Captures RestResult<CoinInfoDetail> for Gson in CoinInfoHttpCallback; owner only holds the
 * callback reference.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.CoinInfoDetail;

final class SingleOrderCoinTypeToken extends TypeToken<RestResult<CoinInfoDetail>> {
    final CoinInfoHttpCallback owner;

    SingleOrderCoinTypeToken(CoinInfoHttpCallback callback) {
        this.owner = callback;
    }
}
