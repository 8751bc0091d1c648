/*
 * Shows the member's orders in four tabbed pages: all orders, unpaid, unused and refunds. Each
 * page is filtered by its useStates entry. loadOrders fills each page from cached page 1, builds
 * the pager adapter, then posts one API request per tab. Each request's handler gets a flag that
 * is true when that tab had no cache. loadNextPage appends the next cached page of the visible tab
 * and requests the same page from the API. A cancel result from an order screen marks that order
 * as cancelled in every tab.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.adapter.TradeAdapter;
import com.xc.gfyyt.adapter.TradePagerAdapter;
import com.xc.gfyyt.db.TradeResultDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.pullrefresh.PullToRefreshListView;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.vo.BaseVo;
import com.xc.gfyyt.vo.MemberTradeParam;
import com.xc.gfyyt.vo.TradeResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员订单
 */
public class MemberOrderActivity extends DetailActivity {

	/**
	 * One list per tab, kept parallel to useStates, tabTitles and pageNumbers; index i is tab i.
	 */
	List<List<TradeResult>> orderLists = new ArrayList<List<TradeResult>>(4);

	List<String> pendingTokens = new ArrayList<String>();

	/**
	 * The state filter for each tab; the empty string is used for the all-orders tab.
	 */
	String[] useStates = new String[] { "", "0", "1", "3" };

	TradePagerAdapter pagerAdapter = null;
	RadioGroup tabGroup;
	ViewPager viewPager;
	private String sessionId;

	String[] tabTitles = {"订单","待付款订单", "未使用订单","退款单"};

	MemberTradeParam tradeParam = null;
	// 用于 初始的pageNumber，都为1
	int[] pageNumbers = new int[]{1,1,1,1};

	TradeResultDao orderDao;
	/**
	 * A second set of per-tab lists, built in the same loop as orderLists.
	 */
	List<List<TradeResult>> refreshedLists = new ArrayList<List<TradeResult>>(4);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_tab);
		orderDao = new TradeResultDao(context);
		sessionId = (String) PrefsUtils.getString2(this, "yooyo_sessid");
		tradeParam = new MemberTradeParam();
		tradeParam.setYooyo_sessid(sessionId);
		tradeParam.setPage_no(1);
		tradeParam.setPage_size(10);
		setTitle("我的订单");
		
		tabGroup = (RadioGroup) findViewById(R.id.member_tab_rg);
		tabGroup.setOnCheckedChangeListener(new OrderTabCheckListener(this));

		for (int i = 0; i < useStates.length; i++) {	
			ArrayList<TradeResult> list = new ArrayList<TradeResult>();
			orderLists.add(list);
			refreshedLists.add(new ArrayList<TradeResult>());
		}
		
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// A limit of 4 keeps all four tab pages alive, so their lists and adapters stay
		// addressable by index.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setOnPageChangeListener(new OrderPageChangeListener(this));

		tabGroup.check(R.id.tab_button_1);
		loadOrders();
	}

    private void loadOrders() {

		Map<String,Object> params = new HashMap<String,Object>();
		// flags[i] stays false when tab i had cached orders and becomes true when it had none.
		boolean[] flags = new boolean[4];
		for (int i = 0; i < useStates.length; i++) {

			// The map is reused across tabs and cleared so no tab's filter leaks into the next
			// query.
			params.clear();
			params.put("use_state", useStates[i]);
			params.put("uId", BaseVo.getuId());
			List<TradeResult> tradeResultList =
					orderDao.queryTradePage(params, tradeParam.getPage_no(), tradeParam.getPage_size());

			// 缓存有数据
			if (tradeResultList != null && tradeResultList.size() > 0) {
				orderLists.get(i).addAll(tradeResultList);
				// A cache hit moves that tab's counter to 2, so the next loadNextPage reads cache
				// page 2.
				pageNumbers[i] = pageNumbers[i] + 1;
			} else {
				flags[i] = true;
			}
		}


		// 首先加载本地缓存
		pagerAdapter = new TradePagerAdapter(this,orderLists, new OrderRefreshListener(this),tabTitles,
			 new OrderItemClickListener(this));
		

		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);

		// Every tab requests page 1 from the API, whether or not its cache supplied data.
		for (int i = 0; i < useStates.length; i++) {
			RequestParams requestParams = new RequestParams(true);
			requestParams.put("yooyo_sessid", tradeParam.getYooyo_sessid());
			requestParams.put("page_no", tradeParam.getPage_no() + "");
			requestParams.put("page_size", tradeParam.getPage_size() + "");
			requestParams.put("state", useStates[i]);
			pendingTokens.add(i, "");
			HttpClient.post(this,ApiConfig.tradeListUrl, requestParams,new OrderPageResponseHandler(this,i, flags[i]));

		}

	}

	// Tab 序号对应的 use_state
	static String getUseState(int index) {
		String state = "";
		if (index == 0) {
			state = "";
		} else if (index == 1) {
			state = "0";
		} else if (index == 2) {
			state = "1";
		} else if (index == 3) {
			state = "3";
		}
		return state;
	}

	// 加载当前Tab的下一页: 先读缓存, 再请求API
	static void loadNextPage(MemberOrderActivity activity) {
		int currentItem = activity.viewPager.getCurrentItem();
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("use_state", activity.useStates[currentItem]);
		params.put("uId", BaseVo.getuId());
		List<TradeResult> tradeResultList = activity.orderDao.queryTradePage(params,
				activity.pageNumbers[currentItem], activity.tradeParam.getPage_size());
		boolean flag;
		if (tradeResultList != null && tradeResultList.size() > 0) {
			// Appending is posted to the tab's list view, so the list change runs on that view's
			// message queue rather than inline.
			activity.pagerAdapter.getListViews().get(currentItem)
					.postDelayed(new OrderAppendRunnable(activity, currentItem, tradeResultList), 0L);
			// For example, with pageNumbers[2] at 2, a hit reads cache page 2, the counter becomes
			// 3, and the request asks for page 3 - 1 = 2. On a miss it asks for page 2 with flag
			// true.
			activity.pageNumbers[currentItem]++;
			flag = false;
		} else {
			flag = true;
		}
		RequestParams requestParams = new RequestParams(true);
		requestParams.put("yooyo_sessid", activity.tradeParam.getYooyo_sessid());
		if (!flag) {
			requestParams.put("page_no", String.valueOf(activity.pageNumbers[currentItem] - 1));
		} else {
			requestParams.put("page_no", String.valueOf(activity.pageNumbers[currentItem]));
		}
		requestParams.put("page_size", "" + activity.tradeParam.getPage_size());
		requestParams.put("yooyo_sessid", activity.tradeParam.getYooyo_sessid());
		requestParams.put("state", activity.useStates[currentItem]);
		HttpClient.post(activity, ApiConfig.tradeListUrl, requestParams,
				new OrderLoadMoreHandler(activity, flag, currentItem));
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Request code 100 is expected to carry the cancelled order's id in the "tradeId" extra.
    	if (resultCode == RESULT_OK) {
    		switch (requestCode) {
    		case 100:
                // A missing extra yields -1.
                Long tradeId = data.getLongExtra("tradeId", -1);
                // 每个Tab下订单检查
                for (int i = 0; i < orderLists.size(); i++) {
                    List<TradeResult> list = orderLists.get(i);
                    for (int j = 0; j < list.size(); j++) {
                        // The same order can appear in several tabs, so every tab is scanned;
                        // break stops after the first match in each tab.
                        if (list.get(j).getTrade_id().longValue() == tradeId.longValue()) {
                            TradeResult result = orderLists.get(i).get(j);
                            result.setState(-1);
                            result.setMember_state_str("已取消");                               
                            // The entry is removed and re-inserted at the same index, keeping its
                            // position before that tab's adapter is notified.
                            orderLists.get(i).remove(j);
                            orderLists.get(i).add(j, result);
                            pagerAdapter.getAdapters().get(i).notifyDataSetChanged();
                            break;
                        }
                    }
                }
    			break;			
    		default:
    			break;
    		}
    	}
    	
    }
	
}
