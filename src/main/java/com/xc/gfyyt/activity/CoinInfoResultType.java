/*
 * Captures RestResult<CoinInfoDetail> as a Gson TypeToken so the coin callback's JSON can be
 * parsed into that generic type.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.CoinInfoDetail;

final class CoinInfoResultType extends TypeToken<RestResult<CoinInfoDetail>>
{
  
  CoinInfoResultType(PTourOrderCoinCallback callback)
  {
    super();
  }
}
