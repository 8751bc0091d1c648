/*
 * Captures RestResult<PlaceTradeResult> as a Gson TypeToken so the order activity can parse the
 * trade placement reply.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.PlaceTradeResult;

final class PlaceTradeResultType extends TypeToken<RestResult<PlaceTradeResult>>
{
  
  PlaceTradeResultType(ProductPTourOrderActivity activity)
  {
    super();
  }
}
