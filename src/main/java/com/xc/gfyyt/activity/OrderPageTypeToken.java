/*
 * Supplies Gson with the RestResult of a Page of TradeResult type used when
 * OrderPageResponseHandler parses each stored tab reply.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.TradeResult;

class OrderPageTypeToken extends TypeToken<RestResult<Page<TradeResult>>> {

    final OrderPageResponseHandler handler;

    OrderPageTypeToken(OrderPageResponseHandler handler) {
        super();
        this.handler = handler;
    }
}
