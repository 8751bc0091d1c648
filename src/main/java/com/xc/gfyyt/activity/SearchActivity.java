/*
 * Runs the product search screen. onCreate builds the views and loads saved search history for the
 * member's phone. When asked by intent extras, it shows cached hot-search content, requests fresh
 * content, and may start a search at once. loadProducts fetches one page of results with
 * parameters chosen by searchType (1 keyword, 2 filter fields, 3 tags) and passes the response to
 * SearchCallback. Pull-up refresh and other helpers reach it through callLoadProducts. pageNo,
 * page and productList hold the paging state, and searchKeyword resets them before a new keyword
 * search. Location updates start in onResume and stop in onDestroy.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.FunctionEditText;
import com.xc.gfyyt.common.LineGridView;
import com.xc.gfyyt.common.MyListView;
import com.xc.gfyyt.common.NumberProgressBar;
import com.xc.gfyyt.common.NumberProgressBar.ProgressTextVisibility;
import com.xc.gfyyt.db.BaseDao;
import com.xc.gfyyt.db.ContentDao;
import com.xc.gfyyt.db.FavoritesDao;
import com.xc.gfyyt.db.ProductsResultDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase;
import com.xc.gfyyt.pullrefresh.PullToRefreshListView;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.ContentVo;
import com.xc.gfyyt.vo.FavoritesVo;
import com.xc.gfyyt.vo.HistorySearchMode;
import com.xc.gfyyt.vo.ProductsResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索产品
 */
public class SearchActivity extends DetailActivity {
	private ImageButton backButton;						//返回按钮
	PullToRefreshListView resultListView;				//结果列表
	ProductAdapter productAdapter;				    //列表适配器
	/**
	 * Seeded in onCreate from the "favorites" intent extra, and only when that extra is non-empty.
	 */
	List<FavoritesVo> favoritesList = new ArrayList<FavoritesVo>();
	/**
	 * Shared with productAdapter, so changes must be followed by notifyDataSetChanged.
	 */
	List<ProductsResult> productList = new ArrayList<ProductsResult>();	//列表数据源
	
	/**
	 * Reset to 1 by searchKeyword and by the intent-driven searches in onCreate before their first
	 * request.
	 */
	int pageNo = 1;										//分页信息
	/**
	 * Null means no page has been loaded yet, which lets loadProducts send its first request.
	 */
	Page<ProductsResult> page;
	
	LinearLayout contentLayout;							//热搜词+搜索历史
	private LineGridView gridView;						//热搜词
	FunctionEditText searchEditText;				    //搜索框
	LinearLayout historyClearLayout;					//历史：清除
	private MyListView historyListView;					//历史：列表
	GVSAdapter gridAdapter;								//热搜词适配器
	HistoryListAdapter historyAdapter;					//历史记录适配器
	
	ArrayList<ContentVo> contentList;					//热搜词数据源
	List<HistorySearchMode> historyList;				//历史记录数据源			
	InputMethodManager inputMethodManager;				//输入法窗口管理器
	private LocationClient locationClient;				//百度定位类
	BDLocation location;								//定位信息
	RelativeLayout locationLayout;						//定位提示	
	
	ProductsResultDao productDao;						//产品数据访问类
	ContentDao contentDao;								//热搜词数据访问类
	FavoritesDao favoritesDao;							//收藏缓存数据访问类
	BaseDao<HistorySearchMode, Integer> historySearchDao;//历史记录数据访问类
	private ClickListener clickListener;	//点击事件
	/**
	 * Chooses which parameters loadProducts sends: 1 keyword, 2 the filter fields below, 3 tags.
	 */
	int searchType = 1;
	/**
	 * Stays empty when there is no member or no mobile; history rows are queried and deleted by
	 * this value.
	 */
	String mobile = "";
	int selectedIndex = 0;
	
	/**
	 * These filter fields are set only from FilterActivity extras; an int value of -1 means absent
	 * and is not sent.
	 */
	private int travelDays;
	private String tags;
	private String baseType;
	private String tagSearch;
	private String regionName;
	private int orderBy;
	private int destScope;
	/**
	 * Created at field initialisation, so it already holds this activity before onCreate runs.
	 */
	AdapterView.OnItemClickListener historyItemClickListener = new SearchHistoryItemClickListener(this);
	
	/**
	 * The unchecked warning comes from casting the Serializable "favorites" extra to a typed list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		
		((ApplicationWeekend)getApplication()).setCallback(new SearchLocationListener(this));
		locationClient = ((ApplicationWeekend)getApplication()).mLocationClient;
		historySearchDao = new BaseDao<HistorySearchMode, Integer>(context, HistorySearchMode.class);
		productDao = new ProductsResultDao(context);
		contentDao = new ContentDao(context);
		favoritesDao = new FavoritesDao(context);
		clickListener = new ClickListener(this);
		
		List<FavoritesVo> intentFavoritesList = (List<FavoritesVo>) getIntent().getSerializableExtra("favorites");
		if(intentFavoritesList != null && intentFavoritesList.size()>0 ){
			favoritesList.addAll(intentFavoritesList);
		}
		inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE); 
		setTop(false);
		
		// ApiConfig.progressBar is a static field, so each screen that sets it replaces the bar
		// used by shared code.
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
		searchEditText.setFunc(new SearchRecordAction(this));
		
		//热搜词控件
		gridView = (LineGridView) findViewById(R.id.content_grid);
		//提取热搜词数据
		contentList = new ArrayList<ContentVo>();
		gridAdapter = new GVSAdapter(SearchActivity.this, contentList);
		gridView.setAdapter(gridAdapter);
		
		//历史记录控件
		if(ApplicationWeekend.getMember()!=null){
			if(ApplicationWeekend.getMember().getMobile()!=null){
				mobile = ApplicationWeekend.getMember().getMobile();
			}
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("phone", mobile);
		// History is queried for the current phone value with arguments 0 and 5, ordered by
		// saveDate.
		historyList = historySearchDao.queryPageByFieldsOrdered(map, 0, 5, "saveDate");
		// The clear control is shown only when some history rows exist.
		if(historyList!=null&&historyList.size()!=0){		//有搜索记录
			historyClearLayout.setVisibility(View.VISIBLE);
		}else{												//没有搜索记录
			// A null result is replaced by an empty list so the adapter and the clear handler can
			// call clear() safely.
			historyList = new ArrayList<HistorySearchMode>();
			historyClearLayout.setVisibility(View.GONE);
		}
		historyListView = (MyListView) findViewById(R.id.search_history_list);
		historyAdapter = new HistoryListAdapter(SearchActivity.this, historyList);
		historyListView.setAdapter(historyAdapter);
		historyListView.setOnItemClickListener(historyItemClickListener);
		
		if(getIntent().getBooleanExtra("do_content", false)){
			//显示热搜词
			Map<String, Object> tmap = new HashMap<String, Object>();
			// Cached rows for the same column id as the request below are shown at once, and the
			// server reply then refreshes them.
			tmap.put("column_id", "5050300");
			List<ContentVo> temp = contentDao.queryByFields(tmap);
			if(temp != null && temp.size() > 0){
				contentList.addAll(temp);
				gridAdapter.notifyDataSetChanged();
			}
			RequestParams params = new RequestParams(false);
			params.put("page_no", "1");
			params.put("page_size", "9");
			params.put("column_id", "5050300");
			HttpClient.post(context, ApiConfig.contentListUrl, params, new SearchResultCallback(SearchActivity.this, (Activity)context));
			
			// Prefills the search box with the "main_tags" extra.
			searchEditText.setText(getIntent().getStringExtra("main_tags"));
		}
		
		backButton = (ImageButton)findViewById(R.id.back_button);
		backButton.setOnClickListener(clickListener);
		
		//结果列表控件
		resultListView = (PullToRefreshListView) findViewById(R.id.result_list_view);
		productAdapter = new ProductAdapter(SearchActivity.this, productList);
		resultListView.setAdapter(productAdapter);
		// Only pulling from the end is allowed, so a refresh always means loading the next page.
		resultListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);			//只允许上拉刷新
		resultListView.setOnItemClickListener(new SearchProductItemClickListener(this));
		resultListView.setOnRefreshListener(new LoadMoreListener(SearchActivity.this));
		resultListView.setPullToRefreshOverScrollEnabled(false);	//取消越界回弹
		resultListView.setEmptyView(null);
		// The result list stays hidden until a search is made.
		resultListView.setVisibility(View.GONE);
		
		Intent intent = getIntent();
		String trunFlag = intent.getStringExtra("trunFlag");
		// Coming from FilterActivity selects a type 2 search. Each int extra defaults to -1, so a
		// missing value is skipped later in loadProducts.
		if(trunFlag!=null && trunFlag.equals("FilterActivity")){
			tags = intent.getStringExtra("tags");
			destScope = intent.getIntExtra("dest_scope", -1);
			pageNo = 1;
			searchType = 2;
			regionName = intent.getStringExtra("region_name");
			orderBy = intent.getIntExtra("orderby", -1);
			travelDays = intent.getIntExtra("travel_days", -1);
			baseType = intent.getStringExtra("base_type");
			tagSearch = intent.getStringExtra("tagSearch");
			loadProducts("",searchType);
		}else{
			tags = intent.getStringExtra("main_tags");
			String from = intent.getStringExtra("from");
			// Otherwise a type 3 tag search starts only when tags are non-empty and "from" equals
			// "main"; in every other case nothing loads until the user searches.
			if (!StringUtils.isEmpty(tags) && "main".equals(from)) {
				pageNo = 1;
				searchType = 3;
				loadProducts("",searchType);
			}
		}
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
	 * 供其他类调用的分页加载入口
	 */
	static void callLoadProducts(SearchActivity activity, String keyword, int type){
		activity.loadProducts(keyword, type);
	}
	
	/**
	 * 分页加载产品列表
	 * @param keyword
	 * @param type
	 */
	private void loadProducts(String keyword, int type){
		// A request is sent only while no page has loaded yet or the last page reports more. For
		// example, after a page with hasNext false, a pull-up only posts
		// DelayedHideKeyboardRunnable.
		if(page==null || page.isHasNext()){
			RequestParams params = new RequestParams(false);
			params.put("page_no", String.valueOf(pageNo));
			// The page size is fixed at 10 rows per request.
			params.put("page_size", String.valueOf(10));
			if(type==1){
				params.put("keyword", keyword);
			}else if(type==2){
				if(!StringUtils.isEmpty(regionName)){
					params.put("region_name", regionName);
				}
				if(travelDays != -1){
					params.put("travel_days", travelDays+"");
				}
				if(!StringUtils.isEmpty(baseType)){
					params.put("base_type", baseType);
				}
				if(!StringUtils.isEmpty(tags)){
					params.put("tags", tags);
				}
				if(orderBy != -1){
					params.put("orderby", String.valueOf(orderBy));
				}
				if(destScope != -1){
					params.put("dest_scope", String.valueOf(destScope));
				}
				// tagSearch is put under the same "tags" key after tags. Unlike the other fields,
				// it is added whenever it is non-null, even when empty.
				if (tagSearch != null) {
					params.put("tags", tagSearch);
				}
			}else if(type==3){
				params.put("tags", tags);
				// Tag searches also copy the tags into the search box so the user sees what was
				// searched.
				searchEditText.setText(tags);
			}
			HttpClient.post(context, ApiConfig.productListUrl, params, new SearchCallback(SearchActivity.this, (Activity)context));
		}else{
			((Activity) context).runOnUiThread(new DelayedHideKeyboardRunnable(this));
		}
	}
	
	/**
	 * 添加或取消收藏，currentFlag为0时添加
	 */
	static void toggleFavorite(SearchActivity activity, int position, LinearLayout layout, int currentFlag,
			ProductsResult product, ImageView imageView, TextView nameView, TextView countView){
		RequestParams params = new RequestParams(false);
		params.put("object_id", Long.toString(product.getProduct_id()));
		params.put("yooyo_sessid", ApplicationWeekend.getSessionId(activity.context));
		params.put("type_id", "1");
		if (currentFlag == 0) {
			params.put("description", "");
		}
		String url = currentFlag == 0 ? ApiConfig.favoritesAddUrl : ApiConfig.favoritesDeleteUrl;
		HttpClient.post(activity, url, params,
				new FavoriteResultCallback(activity, activity, product, currentFlag, imageView,
						nameView, countView, position, layout));
	}
	
	/**
	 * 按关键词重新搜索
	 */
	static void searchKeyword(SearchActivity activity, String keyword){
		// The order matters. page must be null so the guard in loadProducts lets the first request
		// through, and the list is emptied and redrawn before new rows arrive.
		activity.pageNo = 1;
		activity.page = null;
		activity.productList.clear();
		activity.productAdapter.notifyDataSetChanged();
		activity.searchType = 1;
		activity.searchEditText.setText(keyword);
		activity.loadProducts(keyword, activity.searchType);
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
	 * Handles the back button and the clear-history control; clicks on any other id do nothing.
	 */
	static class ClickListener implements View.OnClickListener {
	
		final SearchActivity activity;
	
		ClickListener(SearchActivity activity) {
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
				// Deletes every history row stored for the current phone value. A count of 0 or
				// less shows the failure toast, but the list is emptied and the control hidden
				// either way.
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
