/*
 * Runs the scenic-spot search screen, a simpler form of the product search. onCreate loads saved
 * history for the member's phone, may prefill the search box, and sets up a hidden result list
 * that loads more on pull-up. loadScenics posts the keyword with a fixed type_id to the supplier
 * list URL while no page has loaded yet or the last page reports more, and hands the reply to
 * PageResultCallback. searchKeyword resets pageNo, page and scenicList before the first request.
 * Location starts in onResume and stops in onDestroy.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.FunctionEditText;
import com.xc.gfyyt.common.MyListView;
import com.xc.gfyyt.common.NumberProgressBar;
import com.xc.gfyyt.common.NumberProgressBar.ProgressTextVisibility;
import com.xc.gfyyt.db.BaseDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase;
import com.xc.gfyyt.pullrefresh.PullToRefreshListView;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.HistorySearchMode;
import com.xc.gfyyt.vo.ZjkSupplierVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 搜索景点
 * */
public class SearchScenicActivity extends DetailActivity {
	private ImageButton backButton;						//返回按钮
	PullToRefreshListView resultListView;				//结果列表
	SearchScenicAdapter scenicAdapter;					//列表适配器
	/**
	 * Shared with scenicAdapter, so any change needs notifyDataSetChanged.
	 */
	List<ZjkSupplierVo> scenicList = new ArrayList<ZjkSupplierVo>();	//列表数据源
	int pageNo = 1;										//分页信息
	/**
	 * Null until the first page arrives; loadScenics treats null as permission to request.
	 */
	Page<ZjkSupplierVo> page;
	
	LinearLayout contentLayout;							//热搜词+搜索历史
	FunctionEditText searchEditText;				    //搜索框
	LinearLayout historyClearLayout;					//历史：清除
	private MyListView historyListView;					//历史：列表
	ScenicHistoryListAdapter historyAdapter;			//历史记录适配器
	List<HistorySearchMode> historyList;				//历史记录数据源			
	InputMethodManager inputMethodManager;				//输入法窗口管理器
	private LocationClient locationClient;				//百度定位类
	BDLocation location;								//定位信息
	RelativeLayout locationLayout;						//定位提示	
	
	BaseDao<HistorySearchMode, Integer> historySearchDao;//历史记录数据访问类
	private ClickListener clickListener;	//点击事件
	/**
	 * Stays empty when there is no logged-in member or no mobile; history is queried and deleted
	 * by this value.
	 */
	String mobile = "";
	int selectedIndex = 0;
	/**
	 * Created at field initialisation, before onCreate runs.
	 */
	AdapterView.OnItemClickListener historyItemClickListener = new ScenicHistoryItemClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchscenic);
		
		((ApplicationWeekend)getApplication()).setCallback(new ScenicLocationListener(this));
		locationClient = ((ApplicationWeekend)getApplication()).mLocationClient;
		historySearchDao = new BaseDao<HistorySearchMode, Integer>(context, HistorySearchMode.class);
		clickListener = new ClickListener(this);
		
		inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE); 
		setTop(false);
		
		// Overwrites the static progress bar shared through ApiConfig with this screen's own bar.
		ApiConfig.progressBar = (NumberProgressBar) this.findViewById(R.id.number_progress_bar);
		if (ApiConfig.progressBar != null) {
			ApiConfig.progressBar
					.setOnProgressBarListener(new ProgressBarListener(this));

			// 透明背景进度条
			ApiConfig.progressBar
					.setProgressTextVisibility(NumberProgressBar.ProgressTextVisibility.Invisible);
		}
		
		historyClearLayout = (LinearLayout) findViewById(R.id.search_history_clear_layout);
		historyClearLayout.setOnClickListener(clickListener);
		
		locationLayout = (RelativeLayout)findViewById(R.id.location_layout);				//定位提示	
		contentLayout = (LinearLayout)findViewById(R.id.content_layout);
		
		searchEditText = (FunctionEditText)findViewById(R.id.search_edit_text);
		searchEditText.setFunc(new ScenicSearchRecordAction(SearchScenicActivity.this));
		
		//历史记录控件
		if(ApplicationWeekend.getMember()!=null){
			if(ApplicationWeekend.getMember().getMobile()!=null){
				mobile = ApplicationWeekend.getMember().getMobile();
			}
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("phone", mobile);
		// History rows are queried for the current phone with arguments 0 and 5, ordered by
		// saveDate.
		historyList = historySearchDao.queryPageByFieldsOrdered(map, 0, 5, "saveDate");
		if(historyList!=null&&historyList.size()!=0){		//有搜索记录
			historyClearLayout.setVisibility(View.VISIBLE);
		}else{												//没有搜索记录
			// A null result becomes an empty list so the adapter and the clear handler can call
			// clear().
			historyList = new ArrayList<HistorySearchMode>();
			historyClearLayout.setVisibility(View.GONE);
		}
		historyListView = (MyListView) findViewById(R.id.search_history_list);
		historyAdapter = new ScenicHistoryListAdapter(SearchScenicActivity.this, historyList);
		historyListView.setAdapter(historyAdapter);
		historyListView.setOnItemClickListener(historyItemClickListener);
		
		// Unlike product search, this branch only prefills the box and loads no hot-search
		// content.
		if(getIntent().getBooleanExtra("do_content", false)){
			
			searchEditText.setText(getIntent().getStringExtra("main_tags"));
		}
		
		backButton = (ImageButton)findViewById(R.id.back_button);
		backButton.setOnClickListener(clickListener);
		
		//结果列表控件
		resultListView = (PullToRefreshListView) findViewById(R.id.result_list_view);
		scenicAdapter = new SearchScenicAdapter(SearchScenicActivity.this, scenicList);
		resultListView.setAdapter(scenicAdapter);
		// Only pulling from the end is allowed, so a refresh always asks for the next page.
		resultListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);			//只允许上拉刷新
		resultListView.setOnItemClickListener(new SupplierItemClickListener(this));
		resultListView.setOnRefreshListener(new SearchScenicRefreshListener(SearchScenicActivity.this));
		resultListView.setPullToRefreshOverScrollEnabled(false);	//取消越界回弹
		resultListView.setEmptyView(null);
		// The result list stays hidden until results are shown.
		resultListView.setVisibility(View.GONE);
	}
	
	/**
	 * 开始定位
	 */
	@Override
	protected void onResume(){
		super.onResume();
		if(locationClient != null){
			locationClient.start();
		}
	}
	
	/**
	 * Package-private so the refresh listener and callbacks can call it directly. Each request
	 * asks for 10 rows; once a page reports no next page, further calls only post
	 * DelayedHideRunnable on the UI thread.
	 */
	final void loadScenics(String keyword){
		if(page==null || page.isHasNext()){
			RequestParams params = new RequestParams(false);
			params.put("page_no", String.valueOf(pageNo));
			params.put("page_size", String.valueOf(10));
			params.put("keyword", keyword);
			// type_id is always "5000" for this screen, whatever the keyword.
			params.put("type_id", "5000");
			HttpClient.post(context, ApiConfig.supplierListUrl, params, new PageResultCallback(SearchScenicActivity.this, (Activity)context));
		}else{
			((Activity) context).runOnUiThread(new DelayedHideRunnable(this));
		}
	}
	
	/**
	 * 按关键词重新搜索
	 */
	static void searchKeyword(SearchScenicActivity activity, String keyword){
		// page is reset to null so the guard in loadScenics passes again for the new keyword.
		activity.pageNo = 1;
		activity.page = null;
		activity.scenicList.clear();
		activity.scenicAdapter.notifyDataSetChanged();
		activity.searchEditText.setText(keyword);
		activity.loadScenics(keyword);
	}

	/**
	 * 停止定位
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		((ApplicationWeekend)getApplication()).setCallback(null);
		if(locationClient != null){
			locationClient.stop();
		}
	}

	/**
	 * Handles back and clear-history clicks; any other view id is ignored.
	 */
	static class ClickListener implements View.OnClickListener {
	
		final SearchScenicActivity activity;
	
		ClickListener(SearchScenicActivity activity) {
			this.activity = activity;
		}
	
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.back_button: {
				activity.finish();
				break;
			}
			//清除历史记录
			case R.id.search_history_clear_layout: {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("phone", activity.mobile);
				// Deletes every history row for the current phone. A result of 0 or less shows the
				// failure toast, yet the on-screen list is cleared in both cases.
				int result = activity.historySearchDao.deleteByFields(map);
				ToastUtils.showToast(activity.context, result<=0?"清除失败,数据异常":"清除成功");
				activity.historyList.clear();
				activity.historyAdapter.notifyDataSetChanged();
				activity.historyClearLayout.setVisibility(View.GONE);
				break;
			}
			}
		}
	
	}
}
