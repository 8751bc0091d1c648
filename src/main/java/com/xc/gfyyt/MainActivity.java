/*
 * Builds the home screen: a pull-to-refresh product list whose header holds an auto-scrolling
 * banner, four text entry buttons and content cards laid out two per row. Each of these is keyed
 * by the city name stored in preferences. Each section first shows rows cached in local DAOs for
 * its column and city, then posts a request whose callback takes over from the cache. Products are
 * paged by pageNo, which loadProductPage advances only when a cached page exists. Choosing a city
 * comes back through onActivityResult into reload, which clears the product cache and restarts
 * from page one. Favorites live in one shared list that is passed to other screens and adjusted
 * when they report a change.
 */
package com.xc.gfyyt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.xc.gfyyt.activity.ChanelActivity;
import com.xc.gfyyt.activity.FilterActivity;
import com.xc.gfyyt.activity.GridContentActivity;
import com.xc.gfyyt.activity.ProductHotelDetailActivty;
import com.xc.gfyyt.activity.ProductPackageDetailActivty;
import com.xc.gfyyt.activity.ProductSingleDetailActivty;
import com.xc.gfyyt.activity.ProductSticketDetailActivty;
import com.xc.gfyyt.activity.ProductTourDetailActivty;
import com.xc.gfyyt.activity.SearchActivity;
import com.xc.gfyyt.activity.SelectCityActivity;
import com.xc.gfyyt.activity.WebViewActivity;
import com.xc.gfyyt.common.AutoScrollHelper;
import com.xc.gfyyt.common.MListView;
import com.xc.gfyyt.common.NetworkImageIndicatorView;
import com.xc.gfyyt.db.ContentDao;
import com.xc.gfyyt.db.FavoritesDao;
import com.xc.gfyyt.db.ProductsResultDao;
import com.xc.gfyyt.db.UrlMappingDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.pullrefresh.MPullToRefreshListView;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.DeviceInfoTask;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.vo.BaseVo;
import com.xc.gfyyt.vo.ContentVo;
import com.xc.gfyyt.vo.FavoritesVo;
import com.xc.gfyyt.vo.ProductsResult;
import com.xc.gfyyt.vo.UrlMappingVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页：顶部广告图、专题入口、推荐栏位内容和推荐产品列表。
 */
public class MainActivity extends ChanelActivity {

	/** 顶部广告图 */
	NetworkImageIndicatorView indicatorView;

	/**
	 * Drives the banner's automatic paging; it is started in onCreate and rescheduled in onResume
	 * and after cached banner content is loaded.
	 */
	AutoScrollHelper indicatorHelper;

	MPullToRefreshListView listView;
	ProductAdapter adapter;
	/**
	 * The same list instance is handed to the adapter, so rows added or cleared here appear after
	 * notifyDataSetChanged.
	 */
	List<ProductsResult> products = new ArrayList<ProductsResult>();
	List<ProductsResult> recommendProducts = new ArrayList<ProductsResult>();
	Page<ProductsResult> productPage;
	/**
	 * Next page to read from the local product cache; it is set to 1 on create and reload, and
	 * raised by one each time a cached page is found.
	 */
	int pageNo;

	ContentDao contentDao;
	ProductsResultDao productDao;
	FavoritesDao favoritesDao;
	private UrlMappingDao urlMappingDao;

	/**
	 * Loaded once in onCreate and used to resolve card URLs to in-app actions and to fill the
	 * banner.
	 */
	List<UrlMappingVo> urlMappings;
	/**
	 * Passed to other screens as an extra and kept current when a detail screen reports a favorite
	 * change.
	 */
	List<FavoritesVo> favorites = new ArrayList<FavoritesVo>();

	private LinearLayout categoryLayout1;
	private LinearLayout categoryLayout2;
	private LinearLayout categoryLayout3;
	private LinearLayout categoryLayout4;

	/** 推荐栏位内容层 */
	private LinearLayout contentLayout;

	/** 定位 */
	private LocationClient locationClient;
	/** 最后一次定位信息 */
	BDLocation lastLocation;

	/**
	 * 专题入口
	 */
	TextView categoryText1;
	TextView categoryText2;
	TextView categoryText3;
	TextView categoryText4;

	/**
	 * Rows per page, used both for the cache offset and for the page_size sent to the server.
	 */
	private final int pageSize = 10;
	private ClickListener clickListener;

	/** 与返回结果中的 position 比对的列表位置 */
	int pendingPosition = -1;
	boolean dataUpdated = false;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(R.layout.activity_main);

		//定位前，首先判断是否有缓存的城市，有则直接显示
		String cityName = (String) PrefsUtils.getString2(this, "city_name");
		// Shows a stored city on the left button before any location fix, so the header already
		// names a city while locating runs.
		if (!StringUtils.isEmpty(cityName)) {
			setLeftButton(cityName);
		}

		ApplicationWeekend application = (ApplicationWeekend) getApplication();
		// Registers the location callback with the application, which owns the LocationClient that
		// onResume starts.
		application.setCallback(new CityCheckLocationListener(this));
		locationClient = application.mLocationClient;

		productDao = new ProductsResultDao(context);
		contentDao = new ContentDao(context);
		favoritesDao = new FavoritesDao(context);
		urlMappingDao = new UrlMappingDao(context);
		urlMappings = urlMappingDao.queryAll();

		clickListener = new ClickListener(this);

		setLeftDraCancel();
		setTitle("示例应用(合作版)", R.color.white);
		// 左边按钮
		setLeftButtonForR(R.drawable.ic_header_right_arrow);
		setLeftButton(clickListener);
		// 右边按钮
		setRight1Button(true);
		setRight1Button(R.drawable.ic_header_btn_search);
		setRight1Button(clickListener);
		setRight2Button(true);
		setRight2Button(R.drawable.ic_header_btn_location);
		setRight2Button(clickListener);

		// 列表头部
		View header = LayoutInflater.from(context).inflate(R.layout.list_header_main, null);
		contentLayout = (LinearLayout)header.findViewById(R.id.content_list);

		categoryLayout1 = (LinearLayout) header.findViewById(R.id.category_layout1);
		categoryLayout2 = (LinearLayout) header.findViewById(R.id.category_layout2);
		categoryLayout3 = (LinearLayout) header.findViewById(R.id.category_layout3);
		categoryLayout4 = (LinearLayout) header.findViewById(R.id.category_layout4);

		categoryLayout1.setOnClickListener(clickListener);
		categoryLayout2.setOnClickListener(clickListener);
		categoryLayout3.setOnClickListener(clickListener);
		categoryLayout4.setOnClickListener(clickListener);
		categoryText1 = (TextView) header.findViewById(R.id.category_text1);
		categoryText2 = (TextView) header.findViewById(R.id.category_text2);
		categoryText3 = (TextView) header.findViewById(R.id.category_text3);
		categoryText4 = (TextView) header.findViewById(R.id.category_text4);

		//初始化listview
		listView = (MPullToRefreshListView) this.findViewById(R.id.listview);
		// The header is added before setAdapter, which older ListView versions require for header
		// views.
		listView.getRefreshableView().addHeaderView(header);
		adapter = new ProductAdapter(this, products);
		listView.setAdapter(adapter);
		// BOTH enables pulling from either end of the list, and both gestures are reported to
		// MainRefreshListener.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnItemClickListener(new ProductItemClickListener(this));
		listView.setOnRefreshListener(new MainRefreshListener(this));

		listView.setPullToRefreshOverScrollEnabled(false);
		listView.setEmptyView(null);
		listView.setOnScrollListener(new ListScrollListener(this, getLayoutBztj(), (LinearLayout) header.findViewById(R.id.rl_title)));
		listView.setPullToRefreshOverScrollEnabled(false);

		indicatorView = new NetworkImageIndicatorView(this);
		// Banner height scales with density, so with scaledDensity 2.0 it is 608 pixels tall and
		// matches the parent width.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (AppUtils.scaledDensity * 304.0F));
		indicatorView.setLayoutParams(lp);
		LinearLayout imageIndicator = (LinearLayout) header.findViewById(R.id.advertImg);
		imageIndicator.removeAllViews();
		imageIndicator.addView(indicatorView);
		indicatorView.setImageLoaderAndOptions(imageLoader, options);
		indicatorView.setActivity_(this);
		indicatorHelper = new AutoScrollHelper(indicatorView);
		indicatorHelper.start();
		indicatorHelper.resetDelays();

		// Runs DeviceInfoTask on its own thread so that onCreate does not wait for it.
		new Thread(new DeviceInfoTask(context, false)).start();

		loadFavorites();

		// These loads must follow the header setup above, because they write into the categoryText
		// fields, contentLayout and indicatorView.
		loadFeaturedColumn();
		loadIconColumn();
		loadTopSection();

		// Starts at page 1; loadProductPage moves pageNo forward when cached rows exist.
		pageNo = 1;
		loadProductPage();

		//推送启动
		PushManager.startWork(getApplicationContext(), 0, AppUtils.getMetaData(this, "api_key"));

		//根据启动参数打开对应产品详情页
		Bundle launchBundle = getIntent().getBundleExtra("launchBundle");
		// An optional launch bundle opens a product detail screen directly. baseType picks the
		// screen, and any unknown or missing type falls back to the single-product screen; for
		// example, travel opens the package screen.
		if (launchBundle != null) {
			String baseType = launchBundle.getString("baseType");
			int productId = launchBundle.getInt("productId");
			Intent intent = new Intent();
			if ("route".equals(baseType)) {
				intent.setClass(context, ProductTourDetailActivty.class);
			} else if ("set".equals(baseType) || "journey".equals(baseType) || "travel".equals(baseType)) {
				intent.setClass(context, ProductPackageDetailActivty.class);
			} else if ("hotel".equals(baseType)) {
				intent.setClass(context, ProductHotelDetailActivty.class);
			} else if ("sticket".equals(baseType)) {
				//门票模板
				intent.setClass(context, ProductSticketDetailActivty.class);
			} else {
				intent.setClass(context, ProductSingleDetailActivty.class);
			}
			// Bundle.getInt yields 0 when productId is absent, so that value is passed on as the
			// product id.
			intent.putExtra("productId", productId);
			startActivity(intent);
		}
	}

	/**
	 * 加载收藏信息
	 */
	final void loadFavorites() {
		// Runs only when a session id is stored; without one, favorites stays empty.
		if (ApplicationWeekend.hasSessionId(context)) {
			List<FavoritesVo> favoritesVos = favoritesDao.queryByField("uId", BaseVo.getuId());
			// Local rows are shown at once and also given to the banner view's static list. The
			// request then asks the server, with the session id, for favorites page 1 of size 1
			// through FavoritesListCallback.
			if (favoritesVos != null && favoritesVos.size() > 0) {
				favorites.addAll(favoritesVos);
				NetworkImageIndicatorView.setFavoritesList(favoritesVos);
			}
			RequestParams params = new RequestParams(false);
			params.put("yooyo_sessid", ApplicationWeekend.getSessionId(context));
			params.put("page_no", "1");
			params.put("page_size", "1");
			params.put("type_id", "1");
			HttpClient.post(this, ApiConfig.favoritesListUrl, params, new FavoritesListCallback(this, this, params));
		}
	}

	/**
	 * 获取推荐栏位的图文卡片
	 */
	final void loadIconColumn() {
		final View iconList = findViewById(R.id.icon_list);

		//优先显示缓存数据
		Map<String, Object> contentQueryMap = new HashMap<String, Object>();
		contentQueryMap.put("column_id", Long.parseLong("5142000"));
		final String cityName = (String) PrefsUtils.getString2(MainActivity.this, "city_name");
		contentQueryMap.put("city_name", cityName);
		// The cache lookup uses the column id as a long plus the city, even when the city is
		// empty, while the request below sends city_name only when it is non-empty.
		List<ContentVo> iconContents = contentDao.queryByFields(contentQueryMap);
		if (iconContents != null && iconContents.size() > 0) {
			showContentCards(iconContents);
		} else {
			// The card section stays hidden when no cached cards exist; ContentCardsCallback gets
			// the same view and city to update it from the reply.
			iconList.setVisibility(View.GONE);
		}

		RequestParams params = new RequestParams(false);
		params.put("column_id", "5142000");
		// Requests 6 cards, which showContentCards lays out as three rows of two.
		params.put("page_size", String.valueOf(6));
		if (!StringUtils.isEmpty(cityName)) {
			params.put("city_name", cityName);
		}
		HttpClient.post(this, ApiConfig.contentListUrl, params, new ContentCardsCallback(this, this, iconList, cityName));
	}

	/**
	 * 加载专题入口的文字按钮
	 */
	final void loadFeaturedColumn() {
		//优先显示缓存数据
		Map<String, Object> contentQueryMap = new HashMap<String, Object>();
		contentQueryMap.put("column_id", Long.parseLong("5040400"));
		final String cityName = (String) PrefsUtils.getString2(MainActivity.this, "city_name");
		contentQueryMap.put("city_name", cityName);
		List<ContentVo> categories = contentDao.queryByFields(contentQueryMap);
		// With no cached rows, the buttons keep their current text until ContentLoadCallback runs.
		if (categories != null && categories.size() > 0) {
			fillCategoryTexts(categories);
		}

		RequestParams params = new RequestParams(false);
		params.put("column_id", "5040400");
		// Requests 4 titles, one for each entry button.
		params.put("page_size", String.valueOf(4));
		if (!StringUtils.isEmpty(cityName)) {
			params.put("city_name", cityName);
		}
		HttpClient.post(this, ApiConfig.contentListUrl, params, new ContentLoadCallback(this, this, cityName));
	}

	/**
	 * 文案按钮填充动态内容
	 */
	final void fillCategoryTexts(List<ContentVo> categories) {
		int cateSize = categories.size();
		// Fills at most four buttons in order, and a shorter list leaves the remaining buttons
		// untouched; two titles, for example, set only the first two.
		for (int i = 0; i < cateSize && i < 4; i++) {
			String title = categories.get(i).getTitle();
			if (i == 0) {
				categoryText1.setText(title);
			} else if (i == 1) {
				categoryText2.setText(title);
			} else if (i == 2) {
				categoryText3.setText(title);
			} else {
				categoryText4.setText(title);
			}
		}
	}

	@SuppressLint("InflateParams")
	final void showContentCards(List<ContentVo> iconContents) {
		// Built on each call: images are cached in memory and on disk and decoded as RGB_565 (2
		// bytes per pixel against 4 for ARGB_8888), with the same placeholder while loading and on
		// failure.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnLoading(R.drawable.ic_default_not_found).showImageOnFail(R.drawable.ic_default_not_found).build();

		// Drops previous cards, so cached cards and the later reply don't stack up.
		contentLayout.removeAllViews();
		// 每行两张卡片
		for (int i = 0; i < iconContents.size(); i += 2) {
			View view = LayoutInflater.from(context).inflate(R.layout.list_item_content_card, null);
			RelativeLayout rl_content_01 = (RelativeLayout) view.findViewById(R.id.content_rl_01);
			TextView tv_top_01 = (TextView) view.findViewById(R.id.tv_top_01);
			TextView tv_desc_01 = (TextView) view.findViewById(R.id.tv_desc_01);
			ImageView img_01 = (ImageView) view.findViewById(R.id.img_01);
			final ContentVo vo1 = iconContents.get(i);
			tv_top_01.setText(vo1.getTitle());
			tv_desc_01.setText(vo1.getContent() == null ? "" : vo1.getContent());
			// The image address is the prefix chosen by AppUtils.pickImageVariant followed by the
			// stored pic_rsurl.
			imageLoader.displayImage(AppUtils.pickImageVariant(vo1.getPic_rsurl()) + vo1.getPic_rsurl(), img_01, options);
			rl_content_01.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String url = vo1.getUrl();
					// A URL with a mapped action is handled in-app by handleUrlAction; otherwise
					// it opens in WebViewActivity.
					String typeName = UrlMappingVo.getUrlAction(urlMappings, url);
					if (!TextUtils.isEmpty(typeName)) {
						AppUtils.handleUrlAction(MainActivity.this, null, null, url, typeName, favorites);
					} else {
						Intent intent = new Intent(context, WebViewActivity.class);
						intent.putExtra("url", url);
						startActivity(intent);
					}
				}
			});

			// The second card and its spacer are made visible only when a partner item exists for
			// this row.
			if (iconContents.size() > i + 1) {
				RelativeLayout rl_content_02 = (RelativeLayout) view.findViewById(R.id.content_rl_02);
				rl_content_02.setVisibility(View.VISIBLE);
				View card_space = view.findViewById(R.id.card_space);
				card_space.setVisibility(View.VISIBLE);
				TextView tv_top_02 = (TextView) view.findViewById(R.id.tv_top_02);
				TextView tv_desc_02 = (TextView) view.findViewById(R.id.tv_desc_02);
				ImageView img_02 = (ImageView) view.findViewById(R.id.img_02);
				final ContentVo vo2 = iconContents.get(i + 1);
				tv_top_02.setText(vo2.getTitle());
				tv_desc_02.setText(vo2.getContent() == null ? "" : vo2.getContent());
				imageLoader.displayImage(AppUtils.pickImageVariant(vo2.getPic_rsurl()) + vo2.getPic_rsurl(), img_02, options);
				rl_content_02.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String url = vo2.getUrl();
						String typeName = UrlMappingVo.getUrlAction(urlMappings, url);
						if (!TextUtils.isEmpty(typeName)) {
							AppUtils.handleUrlAction(MainActivity.this, null, null, url, typeName, favorites);
						} else {
							Intent intent = new Intent(context, WebViewActivity.class);
							intent.putExtra("url", url);
							startActivity(intent);
						}
					}
				});
			}
			contentLayout.addView(view);
		}
	}

	/**
	 * 获取最新的大屏对象信息
	 */
	final void loadTopSection() {
		//优先显示缓存数据
		Map<String, Object> contentQueryMap = new HashMap<String, Object>();
		contentQueryMap.put("column_id", Long.parseLong("5141000"));
		final String cityName = (String) PrefsUtils.getString2(MainActivity.this, "city_name");
		contentQueryMap.put("city_name", cityName);
		List<ContentVo> contents = contentDao.queryByFields(contentQueryMap);
		// Cached banner content is loaded together with the URL mappings, and auto-scroll is
		// rescheduled to show it.
		if (contents != null && contents.size() > 0) {
			indicatorView.loadContent(contents, urlMappings);
			indicatorHelper.scheduleNext();
		}

		RequestParams params = new RequestParams(false);
		params.put("column_id", "5141000");
		if (!StringUtils.isEmpty(cityName)) {
			params.put("city_name", cityName);
		}
		// Unlike the other sections, this request sends no page_size; ContentRefreshCallback gets
		// the city that was used.
		HttpClient.post(this, ApiConfig.contentListUrl, params, new ContentRefreshCallback(this, this, cityName));
	}

	/**
	 * 根据分页参数获取商品对象信息
	 */
	final void loadProductPage() {
		Map<String, Object> queryMap = new HashMap<String, Object>();
		long page = pageNo;
		List<ProductsResult> products;
		// queryMap is empty here, so the plain page query runs. Its offset is (page - 1) *
		// pageSize; page 3, for example, reads 10 rows starting at row 20.
		if (queryMap.size() == 0) {
			products = productDao.queryPage((page - 1L) * pageSize, pageSize);
		} else {
			products = productDao.queryPageByFields(queryMap, (page - 1L) * pageSize, pageSize);
		}
		boolean isFirstPage;
		if (products != null && products.size() > 0) {
			// Cached rows are appended at once, so the reply to the request below always replaces
			// them, and pageNo moves on so the next call reads the following page.
			runOnUiThread(new AppendContentRunnable(this, products));
			pageNo++;
			isFirstPage = false;
		} else {
			isFirstPage = true;
		}

		RequestParams params = new RequestParams(false);
		// page_no names the page just read from cache when one was found, else the current page.
		// With pageNo 1 and cached rows, pageNo becomes 2 and page 1 is requested; with no cache,
		// page 1 is requested and isFirstPage is true.
		if (!isFirstPage) {
			params.put("page_no", String.valueOf(pageNo - 1));
		} else {
			params.put("page_no", String.valueOf(pageNo));
		}
		params.put("page_size", String.valueOf(pageSize));
		// Only recommended products are requested, filtered by region_name when a city is stored.
		params.put("is_recommend", "1");
		String cityName = (String) PrefsUtils.getString2(this, "city_name");
		if (!StringUtils.isEmpty(cityName)) {
			params.put("region_name", cityName);
		}
		HttpClient.post(this, ApiConfig.productListUrl, params, new RecommendProductsCallback(this, isFirstPage));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Location restarts on each resume; stopCityCheckTimer and onDestroy stop it again.
		if (locationClient != null) {
			locationClient.start();
		}
		indicatorHelper.scheduleNext();
	}

	/**
	 * 停止定时定位，城市比对到下次 onResume 再做
	 */
	final void stopCityCheckTimer() {
		if (locationClient != null) {
			locationClient.stop();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only results with RESULT_OK are handled; a cancelled screen changes nothing.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
				// Matches the request code sent from the city button in
				// MainActivity.ClickListener.
				case 102:
					//选择城市
					String cityName = intent.getStringExtra("cityName");
					setLeftButton(cityName);
					reload();
					break;
				case 103:
					//收藏状态变更
					int pos = intent.getIntExtra("position", -1);
					// The change applies only when the returned position matches pendingPosition
					// and products is non-empty. The list position is offset by 2 to index
					// products, so position 5 updates products.get(3).
					if (pos == pendingPosition && products != null && products.size() > 0) {
						ProductsResult p = products.get(pos - 2);
						if (p != null) {
							Boolean isAdd = intent.getBooleanExtra("isAdd", false);
							// On removal, only the first favorite with this product id is dropped
							// and the product's count falls by one. On add, a FavoritesVo holding
							// just the object id is appended and the count rises by one.
							if (!isAdd) {
								for (int j = 0; j < favorites.size(); j++) {
									if (favorites.get(j).getObject_id().intValue() == p.getProduct_id().intValue()) {
										favorites.remove(favorites.get(j));
										break;
									}
								}
								p.setFavorites(p.getFavorites() - 1);
							} else {
								FavoritesVo favoritesVo = new FavoritesVo();
								favoritesVo.setObject_id(p.getProduct_id());
								favorites.add(favoritesVo);
								p.setFavorites(p.getFavorites() + 1);
							}
							if (adapter != null) {
								// Redraws the rows so that the changed favorite count shows.
								adapter.notifyDataSetChanged();
							}
						}
					}
				default:
					break;
			}
		}
	}

	final void reload() {
		// Hides the two header extras and restores the header theme before reloading every section
		// with the city now stored in preferences.
		getLayoutBztj().setVisibility(View.GONE);
		layoutTop.findViewById(R.id.lay_to_cart).setVisibility(View.GONE);
		applyTheme();
		loadFeaturedColumn();
		loadIconColumn();
		loadTopSection();
		// The product cache is cleared first, so loadProductPage finds no rows, keeps pageNo at 1
		// and requests page 1 with isFirstPage true.
		productDao.clearProducts();
		products.clear();
		// Clearing the list must be followed by this notify, so the adapter does not keep showing
		// rows that are gone.
		adapter.notifyDataSetChanged();
		recommendProducts.clear();
		pageNo = 1;
		loadProductPage();
	}

	@SuppressLint("ResourceAsColor")
	final void applyTheme() {
		// Resets the header background, text colors and the three button icons to the home
		// screen's look.
		layoutTop.setBackgroundResource(R.drawable.bg);
		setTitleColor(R.color.white);
		setLeftButtonColor(R.color.white);
		setLeftButtonForR(R.drawable.ic_header_right_arrow);
		setRight1Button(R.drawable.ic_header_btn_search);
		setRight2Button(R.drawable.ic_header_btn_location);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (locationClient != null) {
			// Stops the location client that onResume started, so updates no longer arrive after
			// the screen is gone.
			locationClient.stop();
		}
	}

	/** 点击事件集合 */
	static class ClickListener implements View.OnClickListener {

		/**
		 * Holds the activity so the listener can read its views, favorites and context and start
		 * screens from it.
		 */
		final MainActivity activity;

		ClickListener(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			// The four category buttons differ only in which title they send as main_tags; the
			// second button, for example, sends categoryText2's current text.
			switch (v.getId()) {
				case R.id.category_layout1:
					intent.setClass(activity.context, GridContentActivity.class);
					// favorites is created as an ArrayList and never reassigned here, so the cast
					// to Serializable holds for the extra.
					intent.putExtra("favorites", (Serializable) activity.favorites);
					intent.putExtra("main_tags", activity.categoryText1.getText().toString());
					intent.putExtra("from", "main");
					intent.putExtra("do_content", false);
					activity.startActivity(intent);
					break;
				case R.id.category_layout2:
					intent.setClass(activity.context, GridContentActivity.class);
					intent.putExtra("favorites", (Serializable) activity.favorites);
					intent.putExtra("main_tags", activity.categoryText2.getText().toString());
					intent.putExtra("from", "main");
					intent.putExtra("do_content", false);
					activity.startActivity(intent);
					break;
				case R.id.category_layout3:
					intent.setClass(activity.context, GridContentActivity.class);
					intent.putExtra("favorites", (Serializable) activity.favorites);
					intent.putExtra("main_tags", activity.categoryText3.getText().toString());
					intent.putExtra("from", "main");
					intent.putExtra("do_content", false);
					activity.startActivity(intent);
					break;
				case R.id.category_layout4:
					intent.setClass(activity.context, GridContentActivity.class);
					intent.putExtra("favorites", (Serializable) activity.favorites);
					intent.putExtra("main_tags", activity.categoryText4.getText().toString());
					intent.putExtra("from", "main");
					intent.putExtra("do_content", false);
					activity.startActivity(intent);
					break;
				case R.id.tvLeft:
					//选择城市
					intent.setClass(activity.context, SelectCityActivity.class);
					// The chosen cityName in the result becomes the left button's text and
					// triggers reload.
					activity.startActivityForResult(intent, 102);
					break;
				case R.id.tvRight1:
					//筛选过滤
					intent.setClass(activity.context, FilterActivity.class);
					intent.putExtra("favorites", (Serializable) activity.favorites);
					activity.startActivity(intent);
					break;
				case R.id.tvRight2:
					//搜索
					intent.setClass(activity.context, SearchActivity.class);
					intent.putExtra("favorites", (Serializable) activity.favorites);
					// Search gets do_content true, while the category screens opened above get
					// false.
					intent.putExtra("do_content", true);
					activity.startActivity(intent);
					break;
				default:
					break;
			}
		}

	}
}
