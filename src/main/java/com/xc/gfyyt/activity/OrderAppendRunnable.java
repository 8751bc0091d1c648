/*
 * Appends a batch of trades to the order list of one tab and tells that tab's adapter to redraw;
 * position is the tab index, not a row index.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.adapter.TradeAdapter;
import com.xc.gfyyt.vo.TradeResult;

import java.util.List;

class OrderAppendRunnable implements Runnable {

	final MemberOrderActivity activity;
	private List<TradeResult> trades;
	private int position;

	public OrderAppendRunnable(MemberOrderActivity activity, int position, List trades) {
		this.activity = activity;
		this.position = position;
		this.trades = trades;
	}

	@Override
	public final void run() {
		activity.orderLists.get(position).addAll(trades);
		activity.pagerAdapter.getAdapters().get(position).notifyDataSetChanged();
	}
}
