/*
 * Shows one group-tour product and lets the user dial, open a map, share, favorite, log in or book
 * it. onCreate binds a cached ProductDetail right away unless the no_cache extra is set. It then
 * posts two requests, one for the product detail and one for the departure list, and passes this
 * activity to their callbacks. bindProductDetail turns a ProductDetail into view state and may
 * start more requests for prices and travel lists. The fields productDetail, priceResults,
 * isSeckill, canBuy and quotaCount are shared by the click handlers, onResume and
 * onActivityResult. Login is opened with request code 105, and onActivityResult uses that code to
 * refresh the VIP banner and the book button.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.TimeTextView1;
import com.xc.gfyyt.db.ProductDetailDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.FavoriteRequest;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.PriceResult;
import com.xc.gfyyt.vo.ProductDetail;
import com.xc.gfyyt.vo.ProductsResult;
import com.xc.gfyyt.vo.TravelResult;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductTourDetailActivty extends DetailActivity {
	// 按钮监听类
	private class ClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.button_contact:
				intent.setAction(Intent.ACTION_DIAL);
				// ACTION_DIAL only opens the dialer with the number filled in; it places no call.
				// This button always uses a fixed number, whatever the product.
				intent.setData(Uri.parse("tel:" + "4000000000"));
				context.startActivity(intent);
				break;
			case R.id.address_text:// 显示地图
				String lat = null, lng = null;
				if (productDetail != null
						&& productDetail.getCoordinate() != null
						&& !productDetail.getCoordinate().equals("")) {
					intent.setClass(ProductTourDetailActivty.this,
							LocationActivity.class);
					// The coordinate is read as "longitude,latitude": element 0 goes to lng and
					// element 1 to lat. For example "113.2,23.1" gives lng 113.2 and lat 23.1. The
					// value must hold both parts.
					String[] coordinates = StringUtils.split(
							productDetail.getCoordinate(), ",");
					lat = coordinates[1];
					lng = coordinates[0];
					intent.putExtra("lat", lat);
					intent.putExtra("lng", lng);
					intent.putExtra("address",
							productDetail.getSupplier_address());
					startActivity(intent);
				} else {
					ToastUtils.showToast(ProductTourDetailActivty.this, "地址为空");
				}
				break;
			case R.id.phone_text:// 拨号
				if (productDetail != null
						&& !StringUtils.isEmpty(productDetail.getSupplier_phone())) {
					intent.setAction(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:"
							+ productDetail.getSupplier_phone()));
					context.startActivity(intent);
				}
				break;
			case R.id.go_to_order_buttton:// 到预订页面
				// The checks run in order: session first, then the loaded detail, then the price
				// list. Request code 105 is the one onActivityResult handles.
				if (!ApplicationWeekend.hasSessionId(context)) {
					intent.setClass(context, LoginActivity.class);
					intent.putExtra("trunFlag", 105);
					startActivityForResult(intent, 105);
				} else if (productDetail == null) {
					ToastUtils.showToast(context, "未获取到产品详情");
				} else if (priceResults.size() > 0) {
					intent.setClass(context, ProductPTourOrderActivity.class);
					intent.putExtra("product", productDetail);
					intent.putExtra("price_list",
							(Serializable) priceResults);
					startActivity(intent);
				} else {
					// If no prices are loaded yet, this asks for them with waitForResult true. The
					// booking page is not opened from this branch.
					loadProductInfo(
							Long.toString(productDetail.getProduct_id()), true);
				}
				break;
			// When a logged-in user is a non-VIP and the product is a seckill, updateVipBanner
			// replaces this listener on the view with one that opens JoinVipActivity.
			case R.id.product_run_vip: // 开通VIP
				if (ApplicationWeekend.hasSessionId(context)) {
					ToastUtils.showToast(context, "您已登录！");
				} else {
					intent.setClass(context, LoginActivity.class);
					intent.putExtra("trunFlag", 105);
					startActivityForResult(intent, 105);
				}
				break;
			}
		}
	}
	/**
	 * Toggles a departure-detail layout and swaps the arrow drawable on its header text. It reacts
	 * only to the tv_depart id.
	 */
	class OnClickListenerDepart implements OnClickListener {

		private LinearLayout layout;
		private TextView textView;

		public OnClickListenerDepart(LinearLayout layout, TextView textView) {
			this.layout = layout;
			this.textView = textView;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_depart:
				if (layout.getVisibility() == View.VISIBLE) {
					layout.setVisibility(View.GONE);
					// setCompoundDrawables draws a drawable only if its bounds have been set, so
					// these drawables need bounds before this runs.
					textView.setCompoundDrawables(departIcon, null,
							arrowCollapsed, null);
				} else {
					layout.setVisibility(View.VISIBLE);
					textView.setCompoundDrawables(departIcon, null,
							arrowExpanded, null);
				}
				break;
			}
		}

	}

	private TextView gatheringPlaceLabel;
	Button bookButton;
	private ClickListener clickListener;

	boolean isLoaded = false;
	private final String className = getClass().getName();
	private LinearLayout bannerLayout;
	private ImageView bannerImage;
	private TextView productNameText;
	private Button addressButton, phoneButton;
	LinearLayout detailLayout;
	private TextView priceText;
	private RadioGroup travelTypeGroup;
	private TextView tourTypeText;
	private LinearLayout priceLayout;
	private TextView startCityText;
	private TextView productNoText;
	/**
	 * Comes from the productId extra and is 0 when that extra is missing. It is used for all
	 * requests and the favorite toggle.
	 */
	int productId;
	private TextView coinLimitText, vipCoinLimitText;
	private LinearLayout coinLayout;
	boolean noCache;
	/**
	 * Null until a cached row or a detail response is bound. Every handler checks it before
	 * reading it.
	 */
	ProductDetail productDetail;
	private int quotaCount;
	private TimerStateListener seckillListener;
	/**
	 * Set from the seckill timer and from onActivityResult. It decides the book button only for
	 * seckill products that have quota.
	 */
	private boolean canBuy = false;
	WebView webViewNotice;
	WebView webViewIntro;
	ProductDetailDao productDao;
	private Button callServiceButton;
	List<TravelResult> travelResults = new ArrayList<TravelResult>();
	/**
	 * Starts empty. Booking opens the order page only once this list holds at least one price.
	 */
	List<PriceResult> priceResults = new ArrayList<PriceResult>();
	TimeTextView1 seckillTimer;
	ProductsResult productsResult;
	private LinearLayout tagsLayout;
	Drawable departIcon, arrowCollapsed, arrowExpanded;
	boolean isSeckill;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail_tour);

		productId = getIntent().getIntExtra("productId", 0);
		noCache = getIntent().getBooleanExtra("no_cache", false);
		productDao = new ProductDetailDao(context);
		clickListener = new ClickListener();

		setTitle("产品详情");
		setRight1Button(true);
		setRight1Button(R.drawable.share_icon_normal);
		setRight1Button(new OnClickListener() {
					public void onClick(View v) {
						if (productDetail == null) {
							ToastUtils.showToast(context, "该产品已下架！");
						} else {
							// The share link appends the product id to a fixed web path.
							String productUrl = "http://m.shop.example/weixin/v3/index.html#/home/detail/gentuan/" + productDetail.getProduct_id();
							showSharePopup(productUrl, productDetail.getProduct_name());
						}
					}
				});

		setRight2Button(true);
		setRight2Button(R.drawable.favorite_icon_normal);
		setRight2Button(new OnClickListener() {
			public void onClick(View v) {
				// Favoriting needs a session. Login is opened here with flag 200 and not for a
				// result, so nothing is refreshed when the user comes back.
				if (!ApplicationWeekend.hasSessionId(context)) {
					Intent intent = new Intent();
					intent.setClass(context, LoginActivity.class);
					intent.putExtra("trunFlag", 200);
					startActivity(intent);
				} else {
					// Uses the id from the intent, not productDetail, so toggling works even
					// before the details load.
					FavoriteRequest.toggleFavorite(Long.toString(productId),
							context, new TourDetailFavoriteToggleCallback(ProductTourDetailActivty.this));
				}
			}
		});
		gatheringPlaceLabel = (TextView) findViewById(R.id.gathering_place_label);
		gatheringPlaceLabel.setText("集中地");
		bookButton = (Button) findViewById(R.id.go_to_order_buttton);
		bookButton.setOnClickListener(clickListener);

		bannerLayout = (LinearLayout) findViewById(R.id.product_information_banner);
		bannerImage = (ImageView) bannerLayout.findViewById(R.id.image);
		productNameText = (TextView) findViewById(R.id.product_name_text);
		tagsLayout = (LinearLayout) findViewById(R.id.product_information_tags);

		addressButton = (Button) findViewById(R.id.address_text);
		addressButton.setOnClickListener(clickListener);
		phoneButton = (Button) findViewById(R.id.phone_text);
		phoneButton.setOnClickListener(clickListener);

		detailLayout = (LinearLayout) findViewById(R.id.product_information_detail);

		travelTypeGroup = (RadioGroup) findViewById(R.id.product_tour_tab_group);

		priceLayout = (LinearLayout) findViewById(R.id.price_layout);
		priceText = (TextView) findViewById(R.id.price_text);
		tourTypeText = (TextView) findViewById(R.id.tour_type_text);

		startCityText = (TextView) findViewById(R.id.start_city_text);
		coinLimitText = (TextView) findViewById(R.id.coinLimitText);
		vipCoinLimitText = (TextView) findViewById(R.id.vipCoinLimitText);
		coinLayout = (LinearLayout) findViewById(R.id.coin_limit_layout);

		tourTypeText.setText("跟团游");
		findViewById(R.id.internal_product_layout).setVisibility(View.GONE);
		findViewById(R.id.airtickets_layout).setVisibility(View.GONE);

		callServiceButton = (Button) findViewById(R.id.button_contact);
		callServiceButton.setOnClickListener(clickListener);

		productNoText = (TextView) findViewById(R.id.product_no_text);
		productNoText.bringToFront();

		seckillTimer = (TimeTextView1) findViewById(R.id.seckill_timer);

		// The callback's third argument is true only when nothing was found in the cache.
		boolean hasCache = false;
		if (!noCache) {
			Map<String, Object> productIdMap = new HashMap<String, Object>();
			productIdMap.put("product_id", String.valueOf(productId));
			// The lookup matches on the product id as a string, and only the first row found is
			// bound.
			List<ProductDetail> cacheProducts = productDao
					.queryByFields(productIdMap);
			if (cacheProducts != null && cacheProducts.size() > 0) {
				productDetail = cacheProducts.get(0);
				bindProductDetail(productDetail);
				hasCache = true;
			}
		}
		RequestParams productDetailParams = new RequestParams(false);
		productDetailParams.put("product_id", String.valueOf(productId));
		HttpClient.post(context, ApiConfig.productGetUrl, productDetailParams,
				new TourProductDetailCallback(this, (Activity) context, hasCache ? false : true));

		// The departure list is always requested, whether or not a cached row was found.
		RequestParams productTourDepartParams = new RequestParams(false);
		productTourDepartParams.put("product_id", productId + "");
		HttpClient.post(context, ApiConfig.productDepartListUrl,
				productTourDepartParams, new ProductTourDepartCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the coin limits on each return, since login or VIP state may have changed.
		// Seckill products keep what updateVipBanner set. A VIP or a logged-out user sees the VIP
		// limit, and a logged-in non-VIP sees coin_limit. With a VIP limit of 200 and a normal
		// limit of 100, a logged-out user sees 200.
		if (!isSeckill) {
			if (productDetail == null || productDetail.getCan_use_coin() != 1) {
				coinLayout.setVisibility(View.GONE);
			} else {//是否可用风发币支付
				coinLayout.setVisibility(View.VISIBLE);
				int coin_limit;
				if (ApplicationWeekend.hasSessionId(context)) {
					if (ApplicationWeekend.isVip()) {
						coin_limit = productDetail.getVip_coin_limit();
					} else {
						coin_limit = productDetail.getCoin_limit();
					}
				} else {
					coin_limit = productDetail.getVip_coin_limit();
				}
				coinLimitText.setText(String.format(
						res.getString(R.string.product_coin_limit),
						String.valueOf(coin_limit)));
				vipCoinLimitText.setText(String.format(
						res.getString(R.string.product_vip_coin_limit),
						String.valueOf(productDetail.getVip_coin_limit())));
			}
		}
	}

	/**
	 * Handles three cases. Logged out: show the coin area, with the VIP prompt for seckill
	 * products or the limit rows otherwise. Logged-in VIP on a seckill product: hide the area.
	 * Logged-in non-VIP on a seckill product: the prompt links to joining VIP. Any other logged-in
	 * case shows the limit rows.
	 */
	private void updateVipBanner() {
		if (!ApplicationWeekend.hasSessionId(context)) {
			coinLayout.setVisibility(View.VISIBLE);
			if (isSeckill) {
				findViewById(R.id.coin_limit_vip_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.coin_limit_not_vip_layout).setVisibility(View.GONE);
				findViewById(R.id.product_run_vip).setOnClickListener(clickListener);
			} else {
				findViewById(R.id.coin_limit_vip_layout).setVisibility(View.GONE);
				findViewById(R.id.coin_limit_not_vip_layout).setVisibility(View.VISIBLE);
			}
		} else if (isSeckill) {
			if (ApplicationWeekend.isVip()) {
				coinLayout.setVisibility(View.GONE);
			} else {
				coinLayout.setVisibility(View.VISIBLE);
				findViewById(R.id.coin_limit_vip_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.coin_limit_not_vip_layout).setVisibility(View.GONE);
				((TextView) findViewById(R.id.coinlimittext1))
						.setText("本活动仅限VIP会员参与，立即");
				TextView comeVipTextView = (TextView) findViewById(R.id.product_run_vip);
				comeVipTextView.setText("开通VIP");
				comeVipTextView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(context, JoinVipActivity.class));
					}
				});
			}
		} else {
			findViewById(R.id.coin_limit_vip_layout).setVisibility(View.GONE);
			findViewById(R.id.coin_limit_not_vip_layout).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Does not assign the productDetail field; onCreate sets that field before calling. This can
	 * run more than once, once for the cache and again later, so each step resets the views it
	 * fills.
	 */
	final void bindProductDetail(final ProductDetail productDetail) {
		this.productsResult = ProductsResult.fromProductDetail(productDetail);
		// Image
		String bannerUrl = AppUtils.resizeImageUrl(productDetail.getBanner_rsurl(), 720.0F, 320.0F);
		imageLoader.displayImage(AppUtils.pickImageVariant(productDetail.getBanner_rsurl()) + bannerUrl, bannerImage, options);

		String productName = productDetail.getProduct_name();
		productNameText.setText(productName != null ? productName : "");

		quotaCount = productDetail.getQuota_count();
		// Loads prices early without waiting for the result, so priceResults may already be filled
		// when the user taps book. It passes the id field from the intent.
		if (quotaCount > 0)
			loadProductInfo(String.valueOf(productId), false);

		// A seckill product hides the tags and shows the countdown instead.
		if (Integer.valueOf(productDetail.getIs_seckill()) == 1) { // 秒杀产品
			isSeckill = true;
			updateVipBanner();
			tagsLayout.setVisibility(View.GONE);
			seckillTimer.setVisibility(View.VISIBLE);
			String currentTime = productDetail.getCurrent_time();
			String seckillStartTime = productDetail.getSeckill_start_time();
			String seckillEndTime = productDetail.getSeckill_end_time();
			// canBuy keeps what updateTimes reports for these three times. It later decides the book
			// button only when quota remains.
			canBuy = seckillTimer.updateTimes(currentTime, seckillStartTime, seckillEndTime);
			seckillListener = new TimerStateListener(this);
			seckillTimer.setListener(seckillListener);
			if (!seckillTimer.isRunning())
				seckillTimer.run();
		} else {
			isSeckill = false;
			seckillTimer.setVisibility(View.GONE);
			if (productDetail.getTags() == null) {
				tagsLayout.setVisibility(View.GONE);
			} else {
				tagsLayout.setVisibility(View.VISIBLE);
				// Clearing first keeps a second bind from repeating the tags. At most three are
				// shown, so "a,b,c,d" shows a, b and c.
				tagsLayout.removeAllViews();
				String[] tags = productDetail.getTags().split(",");
				for (int i = 0; i < tags.length && i < 3; i++) {
					TextView view = new TextView(this);
					LayoutParams layoutParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(0, 0, 10, 0);
					view.setLayoutParams(layoutParams);
					view.setBackgroundResource(R.drawable.tag_style);
					view.setText(tags[i]);
					tagsLayout.addView(view);
				}
			}
		}

		addressButton.setText(productDetail.getSupplier_address() != null ? productDetail.getSupplier_address() : "");
		phoneButton.setText(productDetail.getSupplier_phone() != null ? productDetail.getSupplier_phone() : "");

		// start set price
		BigDecimal price = null;
		// A VIP sees the VIP price. A null price hides the price row and disables booking. For
		// seckill products a non-null price leaves the button state to the quota step below.
		if (ApplicationWeekend.isVip()) {
			price = productDetail.getVip_sale_price();
		} else {
			price = productDetail.getSale_price();
		}
		if (price == null) {
			priceLayout.setVisibility(View.GONE);
			bookButton.setEnabled(false);
		} else {
			priceLayout.setVisibility(View.VISIBLE);
			priceText.setText(price.toString());
			if (!isSeckill)
				bookButton.setEnabled(true);
		}
		// end set price

		String s = productDetail.getStart_city_name();
		if (s != null) {
			// Replaces every "市" in the name, so "广州市" becomes "广州出发".
			s = s.replaceAll("市", "出发");
			startCityText.setText(s);
		}

		travelTypeGroup.setOnCheckedChangeListener(new TourDetailTabListener(this));

		// Uses the same limit rule as onResume, and also resets the two coin sub-layouts. A
		// seckill product with quota enables booking only if canBuy is true. With zero quota the
		// button keeps the state the price step left it in.
		if (!isSeckill) {
			if (productDetail.getCan_use_coin() == 1) {// 是否可用风发币支付
				coinLayout.setVisibility(View.VISIBLE);
				findViewById(R.id.coin_limit_vip_layout).setVisibility(View.GONE);
				findViewById(R.id.coin_limit_not_vip_layout).setVisibility(
						View.VISIBLE);
				int coin_limit;
				if (ApplicationWeekend.hasSessionId(context)) {
					if (ApplicationWeekend.isVip()) {
						coin_limit = productDetail.getVip_coin_limit();
					} else {
						coin_limit = productDetail.getCoin_limit();
					}
				} else {
					coin_limit = productDetail.getVip_coin_limit();
				}
				coinLimitText.setText(String.format(
						res.getString(R.string.product_coin_limit),
						String.valueOf(coin_limit)));
				vipCoinLimitText.setText(String.format(
						res.getString(R.string.product_vip_coin_limit),
						String.valueOf(productDetail.getVip_coin_limit())));
			} else {
				coinLayout.setVisibility(View.GONE);
			}
		} else if (quotaCount > 0) {
			bookButton.setEnabled(canBuy);
		}

		productNoText.setText("产品编号：" + productDetail.getProduct_no());

		if (productDetail.getTravel_type() == 1) {// 自由行
			// The tab listener is set before this check, so checking the tab fires it. Travel type
			// 2 fetches the travel list instead, and any other value does neither.
			travelTypeGroup.check(R.id.radio_01);
		} else if (productDetail.getTravel_type() == 2) {
			Long productId = productDetail.getProduct_id();
			RequestParams travelparams = new RequestParams(false);
			travelparams.put("product_id", Long.toString(productId));
			HttpClient.post(this, ApiConfig.productTravelListUrl,
					travelparams, new TravelListCallback(this, (Activity) context));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Both the book button and the VIP link start login with code 105. For a VIP on a seckill
		// product, booking is enabled only while the timer is IS_DOING and quota is above 0.
		case 105:
			if (resultCode == RESULT_OK) {
				if (ApplicationWeekend.hasSessionId(context))
					updateVipBanner();
				if (isSeckill && bookButton != null && ApplicationWeekend.isVip()) { // 如果是会员，则把按钮设为可用
					canBuy = ((seckillTimer != null) && (seckillTimer.getCurrentState() == TimeTextView1.SnappState.IS_DOING)
							&& (quotaCount > 0)) ? true : false;
					bookButton.setEnabled(canBuy);
				}
			}
			break;
		}
	}

	/**
	 * waitForResult goes to the price callback. It is true from the book button and false from
	 * bindProductDetail.
	 */
	private void loadProductInfo(String productId, boolean waitForResult) {
		RequestParams params = new RequestParams(false);
		params.put("product_id", productId);
		HttpClient.post(this, ApiConfig.productPriceListUrl, params,
				new TourPriceListCallback(this, (Activity) context, waitForResult));
	}

	// 产品不存在时隐藏操作按钮并显示空页面
	void showProductOffShelf() {
		// Hides the share and favorite buttons and the bottom bar, and shows the empty layout.
		setTitle("无产品");
		setRight1Button(false);
		setRight2Button(false);
		findViewById(R.id.product_bottom_bar).setVisibility(View.GONE);
		findViewById(R.id.product_empty_layout).setVisibility(View.VISIBLE);
	}

}
