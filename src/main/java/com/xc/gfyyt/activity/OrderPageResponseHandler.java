/*
 * Collects the first-page order replies of every tab and processes them together once all have
 * arrived. Each reply is parked in pendingTokens at its tab index; when no slot is empty and the
 * slot count matches useStates, each body is parsed in tab order. An empty tab swaps its list for
 * an empty-state layout. A tab with orders is merged into its lists and replaces that tab's cached
 * rows in the order database.
 */
package com.xc.gfyyt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.adapter.TradeAdapter;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.pullrefresh.PullToRefreshListView;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.BaseVo;
import com.xc.gfyyt.vo.TradeResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * 初始化时获取订单的响应监听器
 * 
 * 
 */
class OrderPageResponseHandler extends HttpResponseHandler {

	final MemberOrderActivity activity;
	private int tabIndex;
	private boolean incrementPage;

	public OrderPageResponseHandler(MemberOrderActivity activity, int tabIndex, boolean incrementPage) {
		super();
		this.activity = activity;
		this.tabIndex = tabIndex;
		this.incrementPage = incrementPage;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String body) {
		activity.pendingTokens.set(tabIndex, body);
		for (int i = 0; i < activity.pendingTokens.size(); i++) {
			if (activity.pendingTokens.get(i).equals("")) {
				return;
			}
		}
		if (activity.pendingTokens.size() == activity.useStates.length) {
			for (int i = 0; i < activity.pendingTokens.size(); i++) {
				RestResult<Page<TradeResult>> r = (RestResult<Page<TradeResult>>) JsonHelper.fromJson(activity.pendingTokens.get(i), (new OrderPageTypeToken(this)).getType());
				// A failed body ends processing at that tab: earlier tabs stay done, later ones
				// are left untouched, and the super call at the end is skipped.
				if (r.isFailed()) {
					return;
				} else {
					Page<TradeResult> page = r.getData();
					// For an empty tab, the list view is hidden and the placeholder layout is
					// shown with the plane image and a message built from that tab's entry in
					// tabTitles.
					if (page.getResult().size() <= 0) {
						LinearLayout empOrder = activity.pagerAdapter.getContainers().get(i);
						PullToRefreshListView orderlist = (PullToRefreshListView) empOrder.findViewById(R.id.listView);
						orderlist.getRefreshableView().setVisibility(View.GONE);// 隐藏空订单列表
						LinearLayout orderLayout = (LinearLayout) empOrder.findViewById(R.id.empty_order_layout);
						ImageView emptyImage = (ImageView) orderLayout.findViewById(R.id.empty_order_logo);
						emptyImage.setImageResource(R.drawable.emptyplane);
						TextView textView = (TextView) orderLayout.findViewById(R.id.empty_order_text);
						textView.setText("你还没有任何" + activity.tabTitles[i] + "哦~");
						orderLayout.setVisibility(View.VISIBLE);// 显示空订单list
					} else {
						if (incrementPage)
							activity.pageNumbers[i]++;
						List<TradeResult> trades = page.getResult();
						if (trades != null && trades.size() > 0) {
							activity.refreshedLists.get(i).addAll(trades);
							activity.orderLists.get(i).clear();
							activity.orderLists.get(i).addAll(activity.refreshedLists.get(i));
							activity.pagerAdapter.getAdapters().get(i).notifyDataSetChanged();
							// 每次刷新列表的时候先清空数据库中相关数据，然后重新插入数据
							Map<String, Object> params = new HashMap<String, Object>();
							// Rows are matched on both the tab's use state and the current user
							// id, so only this user's orders for this tab are deleted before the
							// new page is inserted.
							params.put("use_state", activity.useStates[i]);
							params.put("uId", BaseVo.getuId());
							List<TradeResult> trs = activity.orderDao.queryByFields(params);
							activity.orderDao.deleteAll(trs);
							activity.orderDao.saveTrades(trades, MemberOrderActivity.getUseState(i));
						}
					}
				}
			}
		}
		super.onSuccess(statusCode, headers, body);
	}

	@Override
	public void onFailure(Throwable t, String content) {
		super.onFailure(t, content);
	}
}
