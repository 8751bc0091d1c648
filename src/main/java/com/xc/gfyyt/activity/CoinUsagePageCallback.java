/*
 * Appends one page of coin usage records to the fragment's list. onStart first ends the
 * pull-to-refresh indicator and then runs the base start handling. onSuccess parses the reply into
 * a RestResult of Page of CoinUsage. It appends the records, refreshes the adapter and stores the
 * next page number in the fragment's pageNo.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.common.CoinUsage;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;

import java.util.List;

import org.apache.http.Header;

/**
 * 优币首页
 * 
 */
final class CoinUsagePageCallback extends HttpResponseHandler {
	
	final FragmentYooyoCoin fragment;
	
	CoinUsagePageCallback(FragmentYooyoCoin fragment, Activity activity) {
		super(activity);
		this.fragment = fragment;
	}
	
	@Override
	public final void onStart() {
		fragment.coinListView.onRefreshComplete();
		super.onStart();
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, String content) {
		super.onSuccess(statusCode, headers, content);
		RestResult<Page<CoinUsage>> ret = JsonHelper.fromJson(
				content, new CoinUsagePageTypeToken(this).getType());
		if (ret.isSucceed()) {
			Page<CoinUsage> page = ret.getData();
			List<CoinUsage> datas = page.getResult();
			// A page is appended only when it has items and the new total stays within totalCount.
			// For example, with 20 held, 10 received and a totalCount of 25, 30 exceeds 25, so
			// nothing is added and pageNo stays the same.
			if (datas.size() > 0 && (fragment.coinUsages.size() + datas.size()) <= page.getTotalCount()) {
				fragment.coinUsages.addAll(datas);
				fragment.adapter.notifyDataSetChanged();
				fragment.pageNo = page.getNextPage();
			}
		}
	}
	
	@Override
	public final void onFailure(Throwable exception, String content) {
		super.onFailure(exception, content);
	}
	
}
