/*
 * Pages and saves trades. queryTradePage returns rows sorted by trade_no descending, filtered by
 * field values when any are given. saveTrades tags each trade with a use state, then updates the
 * current user's row with that trade_id or inserts the trade.
 */
package com.xc.gfyyt.db;

import android.content.Context;

import com.xc.gfyyt.vo.BaseVo;
import com.xc.gfyyt.vo.TradeResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TradeResultDao extends BaseDao<TradeResult, Long> {
	private Map<String, Object> queryArgs;

	public TradeResultDao(Context context) {
		super(context, TradeResult.class);
		queryArgs = new HashMap<String, Object>();
	}

	public List<TradeResult> queryTradePage(Map<String, Object> params, long pageNum, long pageSize) {
		List<TradeResult> result;
		// Both branches sort descending on trade_no, so page order is the same with or without
		// filters; pageNum 2 with pageSize 20 starts at offset 20.
		if (params == null || params.size() == 0)
			result = queryPageOrdered((pageNum - 1) * pageSize, pageSize, "trade_no", false);
		else
			result = queryPageByFieldsOrdered(params, (pageNum - 1) * pageSize, pageSize, "trade_no");
		return result;
	}

	public void saveTrades(List<TradeResult> suppliers, String useState) {
		queryArgs.put("uId", BaseVo.getuId());
		TradeResult temp;
		TradeResult vo;
		List<TradeResult> tempItems;
		for (int i = 0, iLen = suppliers.size(); i < iLen; i++) {
			temp = suppliers.get(i);
			queryArgs.put("trade_id", temp.getTrade_id());
			tempItems = queryByFields(queryArgs);
			// The state is set after the lookup but before either write, so updated and inserted
			// rows both carry useState.
			temp.setUse_state(useState);
			if (tempItems != null && tempItems.size() > 0) {
				vo = tempItems.get(0);
				vo.setIs_pack(temp.getIs_pack());
				vo.setMember_state(temp.getMember_state());
				vo.setMember_state_str(temp.getMember_state_str());
				vo.setOrder_count(temp.getOrder_count());
				vo.setPay_state(temp.getPay_state());
				vo.setState(temp.getState());
				vo.setTotal_price(temp.getTotal_price());
				vo.setTrade_id(temp.getTrade_id());
				vo.setTrade_logo(temp.getTrade_logo());
				vo.setTrade_name(temp.getTrade_name());
				vo.setTrade_no(temp.getTrade_no());
				vo.setTrade_type(temp.getTrade_type());
				vo.setUse_state(temp.getUse_state());
				update(vo);
			} else {
				create(temp);
			}
		}
	}
}
