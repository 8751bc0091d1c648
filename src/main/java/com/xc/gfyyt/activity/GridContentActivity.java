/*
 * Lists products in pages, either from a keyword search (searchMode 1) or by main tags, which is
 * the default. onCreate reads the mode and the favorites from the intent, sets up the
 * pull-from-end list and loads the first page. handleProductsResponse stores the returned Page and
 * adds its results to products, which the adapter shows. The two title buttons open the filter and
 * search screens and pass along the favorites and main tags.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase;
import com.xc.gfyyt.pullrefresh.PullToRefreshListView;
import com.xc.gfyyt.db.ContentDao;
import com.xc.gfyyt.db.FavoritesDao;
import com.xc.gfyyt.db.ProductsResultDao;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.FavoritesVo;
import com.xc.gfyyt.vo.ProductsResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GridContentActivity extends DetailActivity implements View.OnClickListener {

	PullToRefreshListView listView;

	RelativeLayout emptyLayout;

	ProductGridAdapter adapter;

	/**
	 * Null until a response arrives, and set back to null when a response has no results.
	 */
	Page<ProductsResult> page;
	
	int pageNo = 1;
	
	ProductsResultDao productDao;

	FavoritesDao historyDao;
	private ContentDao favoritesDao;
	
	List<FavoritesVo> favorites = new ArrayList<FavoritesVo>();
	
	List<ProductsResult> products = new ArrayList<ProductsResult>();
	
	/**
	 * 1 means keyword search; any other value browses by tags.
	 */
	private int searchMode;

	/**
	 * Stays empty in keyword mode and is sent as tags only in tag mode.
	 */
	String mainTags = "";

	private String keyword;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.content_grid);
		this.productDao = new ProductsResultDao(this.context);
		this.favoritesDao = new ContentDao(this.context);
		this.historyDao = new FavoritesDao(this.context);
		
		Intent intent = this.getIntent();
		String param = getIntent().getStringExtra("param");
		
		if ("keyword".equals(param)) {
			this.keyword = getIntent().getStringExtra("keyWord");
			if(StringUtils.isEmpty(this.keyword)) {
				// A missing keyword turns into an empty string, so the title and the keyword
				// parameter are never null.
				this.keyword = "";
			}
			this.setTitle(this.keyword);
			this.searchMode = 1;
		} else {
			this.mainTags = intent.getStringExtra("main_tags");
			this.setTitle(this.mainTags);
		}
		
		this.setRight1Button(true);

		this.setRight1Button(R.drawable.btn_tm);
		this.setRight1Button(this);
		
		this.setRight2Button(true);

		this.setRight2Button(R.drawable.btn_sc);
		this.setRight2Button(this);

		this.emptyLayout = (RelativeLayout) this
				.findViewById(R.id.gridViewEmpty);

		this.listView = (PullToRefreshListView) this
				.findViewById(R.id.gridListView);

		@SuppressWarnings("unchecked")
		List<FavoritesVo> favs = (List<FavoritesVo>) intent
				.getSerializableExtra("favorites");
		// The incoming favorites replace the list only when there is at least one; otherwise the
		// list stays empty.
		if (favs != null && favs.size() > 0) {
			this.favorites.clear();
			this.favorites.addAll(favs);
		}

		this.adapter = new ProductGridAdapter(this, products);
		this.listView.setAdapter(this.adapter);
		this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		this.listView.setOnItemClickListener(new ProductItemClickListener(this));
		this.listView.setOnRefreshListener(new GridRefreshListener(this));
		this.listView.setPullToRefreshOverScrollEnabled(false);
		// A null empty view means the list does not hide itself; the response handler switches
		// emptyLayout itself.
		this.listView.setEmptyView(null);

		this.loadPage();
	}

	final void loadPage() {
		// Once the last page has loaded, no request is sent and GridLoadRunnable runs on the UI
		// thread. A null page, as on the first call or after an empty reply, always sends a
		// request.
		if (this.page != null && !this.page.isHasNext()) {
			((Activity) this.context).runOnUiThread(new GridLoadRunnable(this));
		} else {
			RequestParams params = new RequestParams(false);
			// pageNo is not changed here or in the response handler.
			params.put("page_no", String.valueOf(this.pageNo));
			params.put("page_size", String.valueOf(10));

			if (this.searchMode == 1)
				params.put("keyword", this.keyword);
			else 
				params.put("tags", this.mainTags);

			HttpClient.post(this.context, ApiConfig.productListUrl, params, new ProductsCallback(this, (Activity)this.context));
		}
	}

	/**
	 * 解析产品列表结果并刷新列表
	 */
	@SuppressWarnings("unchecked")
	static void handleProductsResponse(GridContentActivity activity, String json) {
		// On success, appends the results, or shows the empty view when there are none. On
		// failure, the server message is shown and the refresh indicator is reset.
		RestResult result = (RestResult) JsonHelper.fromJson(json, new ProductsTypeToken(activity).getType());
		if (result.isFailed()) {
			ToastUtils.showToast(activity.context, result.getRet_msg());
			activity.listView.onRefreshComplete();
		} else {
			activity.page = (Page) result.getData();
			// Results are added to products, not swapped in, so earlier pages stay in the list.
			List<ProductsResult> results = activity.page.getResult();
			if (results != null && results.size() != 0) {
				activity.listView.setVisibility(View.VISIBLE);
				activity.emptyLayout.setVisibility(View.GONE);
				activity.products.addAll(results);
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.page = null;
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			}
			activity.listView.onRefreshComplete();
		}
	}

	@Override public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// Opens the filter screen with the current favorites and tags.
		case R.id.tvRight1:
			intent.setClass(this.context, FilterActivity.class);
			intent.putExtra("favorites", (Serializable)this.favorites);
			intent.putExtra("main_tags", this.mainTags);
			this.startActivity(intent);			
			break;
		// Any id other than tvRight1, tvRight2 included, opens the search screen.
		case R.id.tvRight2:
		default:
			intent.setClass(this.context, SearchActivity.class);
			intent.putExtra("favorites", (Serializable)this.favorites);
			intent.putExtra("do_content", true);
			intent.putExtra("main_tags", this.mainTags);
			this.startActivity(intent);			
			break;
		}
	}
}
