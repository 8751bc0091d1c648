/*
 * Supplies Gson with the RestResult of a Page of TradeResult type that OrderLoadMoreHandler parses
 * each reply into.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.TradeResult;

class OrderLoadMoreTypeToken extends TypeToken<RestResult<Page<TradeResult>>> {

    final OrderLoadMoreHandler handler;

    OrderLoadMoreTypeToken(OrderLoadMoreHandler handler) {
        super();
        this.handler = handler;
    }
}
