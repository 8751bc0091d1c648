/*
 * Shows the member's coin balance and a paged history of coin usage. onCreateView asks for the
 * balance at once through CoinInfoCallback. It also builds the coin_top header, whose balance and
 * expiry views are kept in fields, and hands that header to the adapter. The list pulls from its
 * end to refresh, and each page of usage is requested by loadPage with CoinUsagePageCallback.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.CoinUsage;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase;
import com.xc.gfyyt.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class FragmentYooyoCoin extends Fragment {

	Activity activity;
	
	CoinUsageAdapter adapter;

	PullToRefreshListView coinListView;
	
	LinearLayout headerTopLayout;
	
	LinearLayout headerBottomLayout;
	
	TextView balanceText;
	
	TextView expireText;
	
	/**
	 * The same list is given to the adapter, so changes to it show in the list once the adapter is
	 * notified.
	 */
	List<CoinUsage> coinUsages = new ArrayList<CoinUsage>();
	
	/**
	 * Page to request next; it starts at 1.
	 */
	int pageNo = 1;
	
	public static FragmentYooyoCoin newInstance() {
		FragmentYooyoCoin f = new FragmentYooyoCoin();
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.coin_list, null);
		this.activity = this.getActivity();
	
		// The balance request is sent before the header views exist, so its callback depends on
		// onCreateView finishing first.
		RequestParams params = new RequestParams(true);
		params.put("yooyo_sessid", ApplicationWeekend.getSessionId(activity));
		HttpClient.post(activity, ApiConfig.memberCoinInfoUrl, params,
				new CoinInfoCallback(this, this.activity));
		
		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		View convertView = layoutInflater.inflate(R.layout.coin_top, null);
		
		headerTopLayout = (LinearLayout) convertView.findViewById(R.id.coinLayout);
		headerBottomLayout = (LinearLayout) convertView.findViewById(R.id.headerBottom);
		balanceText = (TextView) convertView.findViewById(R.id.balanceText);
		expireText = (TextView) convertView.findViewById(R.id.expireText);
		
		adapter = new CoinUsageAdapter(this, convertView, coinUsages);
		coinListView = (PullToRefreshListView) layout.findViewById(R.id.coinListView);
		coinListView.setAdapter(adapter);
		// Only pulling from the end of the list fires the refresh listener; there is no
		// pull-to-refresh from the top.
		coinListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		coinListView.setOnRefreshListener(new CoinListRefreshListener(this));
		return layout;
	}
	
	/**
	 * Requests page pageNo with up to 10 entries, using the stored session id. This method does
	 * not change pageNo.
	 */
	protected final void loadPage() {
		RequestParams params = new RequestParams(true);
		params.put("page_no", this.pageNo+"");
		// 每页最多显示10条
		params.put("page_size", "10");
		params.put("yooyo_sessid", ApplicationWeekend.getSessionId(this.activity));
		HttpClient.post(this.activity, ApiConfig.memberCoinUsageUrl, params,
						new CoinUsagePageCallback(this, this.activity));
	}
}
