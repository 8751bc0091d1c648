/*
 * Supplies Gson with the RestResult of TradeResultParam type for parsing the order-details reply.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.TradeResultParam;

class OrderDetailTypeToken extends
		TypeToken<RestResult<TradeResultParam>> {

	final OrderDetailResponseHandler handler;

	OrderDetailTypeToken(OrderDetailResponseHandler handler) {
		super();
		this.handler = handler;
	}
}
