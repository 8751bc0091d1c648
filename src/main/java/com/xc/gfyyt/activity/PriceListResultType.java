/*
 * Captures RestResult<List<PriceResult>> as a Gson TypeToken, which the package price list
 * callback uses to parse its reply.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.PriceResult;

import java.util.List;

final class PriceListResultType extends TypeToken<RestResult<List<PriceResult>>>
{
  
  PriceListResultType(PackagePriceListCallback callback)
  {
    super();
  }
}
