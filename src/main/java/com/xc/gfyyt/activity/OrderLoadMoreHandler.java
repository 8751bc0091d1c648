/*
 * Merges one more page of orders into a single tab after a pull-to-refresh request. A successful
 * page that adds items without passing the server's total is appended to the tab's accumulated
 * list and copied into the shown list. It is then saved to the order database under the tab's use
 * state and may bump the tab's page counter. onFinish ends the tab's refresh animation.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.adapter.TradeAdapter;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.pullrefresh.PullToRefreshListView;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.TradeResult;

import java.util.List;

/**
 * 刷新的时候相应处理类
 * 
 * 
 */
class OrderLoadMoreHandler extends HttpResponseHandler {

	final MemberOrderActivity activity;
	private boolean incrementPage;
	private int tabIndex;

	public OrderLoadMoreHandler(MemberOrderActivity activity, boolean incrementPage, int tabIndex) {
		super();
		this.activity = activity;
		this.incrementPage = incrementPage;
		this.tabIndex = tabIndex;
	}

	@Override
	public void onSuccess(int statusCode, String body) {
		RestResult<Page<TradeResult>> r = (RestResult<Page<TradeResult>>) JsonHelper.fromJson(body, (new OrderLoadMoreTypeToken(this)).getType());
		if (!r.isFailed()) {
			Page<TradeResult> page = r.getData();
			List<TradeResult> trades = page.getResult();
			// With 10 orders shown, 10 received and a total of 15, 20 exceeds 15, so the page is
			// dropped without touching the lists, the counter or the database.
			if (trades.size() > 0 && activity.orderLists.get(tabIndex).size() + trades.size() <= page.getTotalCount()) {
				activity.refreshedLists.get(tabIndex).addAll(trades);
				activity.orderLists.get(tabIndex).clear();
				activity.orderLists.get(tabIndex).addAll(activity.refreshedLists.get(tabIndex));
				activity.pagerAdapter.getAdapters().get(tabIndex).notifyDataSetChanged();
				if (incrementPage)
					activity.pageNumbers[tabIndex]++;
				activity.orderDao.saveTrades(trades, MemberOrderActivity.getUseState(tabIndex));
			}
		}
		super.onSuccess(statusCode, body);
	}

	@Override
	public void onFailure(Throwable t, String content) {
		super.onFailure(t, content);
	}

	@Override
	public void onFinish() {
		activity.pagerAdapter.getListViews().get(tabIndex).onRefreshComplete();
		super.onFinish();
	}

}
