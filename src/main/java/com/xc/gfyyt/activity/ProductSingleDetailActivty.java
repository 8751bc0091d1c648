/*
 * Shows one product's detail screen. onCreate wires the views and click handlers, binds any
 * locally cached copy of the product through bindProduct, and then posts a request for fresh
 * detail. bindProduct fills the banner, name, tags or seckill countdown, supplier address and
 * phone, price, coin limits and tabs, and asks for the price list when quota_count is positive.
 * The fields productDetail, priceList, isSeckill, quotaCount and canBuy carry the last bound state
 * to the click handlers, onResume and onActivityResult. A login started with request code 105
 * comes back to onActivityResult, which refreshes the VIP views and decides again whether a
 * seckill item can be bought.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.xc.gfyyt.utils.StateConst;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.PriceResult;
import com.xc.gfyyt.vo.ProductDetail;
import com.xc.gfyyt.vo.ProductsResult;
import com.xc.gfyyt.web.WebViewMy;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSingleDetailActivty extends DetailActivity {
	private final String tag = this.getClass().getName();
	private ClickListener clickListener;
	private LinearLayout bannerLayout;
	private ImageView bannerImage; // 大图
	private TextView productNameText; // 产品名称
	private TextView productNoText; // 产品编号
	private LinearLayout tagsLayout; // 标签容器
	TimeTextView1 seckillTimer;
	private TextView vipCoinText;
	LinearLayout contentLayout; // 产品详情内容
	private RadioGroup tabGroup; // tab选择组合
	WebViewMy introWebView;
	WebViewMy detailWebView;
	private Button hotlineButton; // 热线

	private Button addressButton; // 集合地点按钮
	private Button phoneButton; // 联系电话按钮
	private LinearLayout priceLayout;
	private LinearLayout coinLayout;
	private TextView salePriceText; // 产品优惠价格
	private TextView tripTypeText; // 出游方式
	private TextView baseTypeText; // 基地游标签
	private TextView coinText; // 普通会员币数
	Button buyButton;
	/**
	 * Read from the intent and defaults to 0 when the extra is absent; that value is still used
	 * for the cache lookup, the detail and price requests, and the favorite toggle.
	 */
	int productId;
	private int quotaCount;
	boolean noCache;
	/**
	 * Set only by bindProduct; until a product is bound it stays false, so onResume and
	 * updateVipView treat the product as ordinary.
	 */
	boolean isSeckill;
	boolean pendingFlag = false;
	private SingleDetailSnappStateListener timerListener;
	/**
	 * The order button opens the order screen only when this list is non-empty; otherwise it asks
	 * for the price list first.
	 */
	List<PriceResult> priceList = new ArrayList<PriceResult>();
	ProductDetail productDetail;
	ProductsResult productsResult;
	ProductDetailDao productDao;
	/**
	 * Holds the result of seckillTimer.updateTimes, and is computed again after a successful login
	 * in onActivityResult.
	 */
	private boolean canBuy = false;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_single_detail);
		clickListener = new ClickListener(this);
		productId = getIntent().getIntExtra("productId", 0);
		noCache = getIntent().getBooleanExtra("no_cache", false);
		productDao = new ProductDetailDao(this.context);
		setTitle("产品详情");
		setRight1Button(true);
		setRight1Button(R.drawable.share);
		setRight1Button(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null productDetail means nothing has been bound yet, either from the cache or
				// from the server, so there is nothing to share.
				if (productDetail == null) {
					ToastUtils.showToast(context, "该产品已下架！");
				} else {
					String shareUrl = "http://m.travel-shop.example/weixin/v3/index.html#/home/detail/danpin/"
							+ productDetail.getProduct_id();
					showSharePopup(shareUrl, productDetail.getProduct_name());
				}
			}
		});
		setRight2Button(true);
		setRight2Button(R.drawable.collection);
		setRight2Button(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Without a session the user is sent to login with trunFlag 200 through
				// startActivity, not for a result, so onActivityResult never sees this return.
				if (!ApplicationWeekend.hasSessionId(context)) {
					Intent intent = new Intent();
					intent.setClass(context, LoginActivity.class);
					intent.putExtra("trunFlag", 200);
					startActivity(intent);
				} else {
					// The toggle is keyed on the intent's productId, not on productDetail, so it
					// works even before any detail is bound.
					FavoriteRequest.toggleFavorite(Integer.toString(productId),
							context, new SingleDetailFavoriteToggleCallback(
									ProductSingleDetailActivty.this));
				}
			}
		});
		buyButton = (Button) findViewById(R.id.product_single_detail_order_btn);

		buyButton.setOnClickListener(clickListener);
		// 设置图片
		bannerLayout = (LinearLayout) findViewById(R.id.product_single_detail_banner_line);
		bannerImage = (ImageView) bannerLayout
				.findViewById(R.id.product_single_banner_image);
		productNameText = (TextView) findViewById(R.id.product_single_name_text);
		tagsLayout = (LinearLayout) findViewById(R.id.product_single_detail_tags);

		addressButton = (Button) findViewById(R.id.product_single_address_btn);
		addressButton.setOnClickListener(clickListener);
		phoneButton = (Button) findViewById(R.id.product_single_phone_btn);
		phoneButton.setOnClickListener(clickListener);
		contentLayout = (LinearLayout) findViewById(R.id.product_single_content_body);
		tabGroup = (RadioGroup) findViewById(R.id.detail_top_tab2_rg);
		priceLayout = (LinearLayout) findViewById(R.id.product_price_layout);
		salePriceText = (TextView) findViewById(R.id.product_sale_price);
		tripTypeText = (TextView) findViewById(R.id.trip_tag_text);
		tripTypeText.setText("自助游");
		baseTypeText = (TextView) findViewById(R.id.base_type_text);
		coinText = (TextView) findViewById(R.id.tv_coin_detail);
		vipCoinText = (TextView) findViewById(R.id.tv_vip_coin_detail);
		coinLayout = (LinearLayout) findViewById(R.id.product_text_layout);
		hotlineButton = (Button) findViewById(R.id.contact_btn);
		hotlineButton.setOnClickListener(clickListener);

		productNoText = (TextView) bannerLayout
				.findViewById(R.id.product_single_banner_no_text);

		seckillTimer = (TimeTextView1) findViewById(R.id.seckill_timer_text_layout);
		// 先显示本地缓存数据
		boolean hasCache = false;
		// The no_cache extra skips the local lookup, so the screen stays empty until the server
		// answers.
		if (!noCache) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("product_id", String.valueOf(productId));
			List<ProductDetail> list = productDao.queryByFields(map);

			// Only the first matching cached row is used.
			if (list != null && list.size() > 0) {
				productDetail = list.get(0);
				bindProduct(productDetail);
				hasCache = true;
			}
		}

		// 向服务器请求产品详情
		RequestParams params = new RequestParams(false);
		// The request is sent even when a cached copy was bound, so the cache only fills the
		// screen early.
		params.put("product_id", String.valueOf(productId));
		HttpClient.post(context,
				ApiConfig.productGetUrl, params,
				new ProductDetailHttpCallback(this, (Activity) context, !hasCache));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs each time the screen returns, for example after login, because the session and VIP
		// state decide the coin limit; seckill products skip this, since updateVipView controls
		// their coin area.
		if (!isSeckill) {
			if (productDetail == null || productDetail.getCan_use_coin() != 1) {
				coinLayout.setVisibility(View.GONE);
			} else {
				int limit;
				// Limit choice: logged in as VIP gives vip_coin_limit, logged in as non-VIP gives
				// coin_limit, logged out gives vip_coin_limit. With vip 5 and coin 2, a logged-in
				// non-VIP sees 2.
				if (ApplicationWeekend.hasSessionId(this.context)) {
					if (ApplicationWeekend.isVip()) {
						limit = productDetail.getVip_coin_limit();
					} else {
						limit = productDetail.getCoin_limit();
					}
				} else {
					limit = productDetail.getVip_coin_limit();
				}
				if (limit == 0) {
					coinLayout.setVisibility(View.GONE);
					return;
				}
				coinLayout.setVisibility(View.VISIBLE);
				coinText.setText(String.format(
						res.getString(R.string.detail_bi_num),
						String.valueOf(limit)));
				vipCoinText.setText(String.format(
						res.getString(R.string.detail_bi_msg),
						String.valueOf(limit)));
			}
		}
	}

	/**
	 * One instance serves the order, address, phone and hotline buttons, and buy_vip when a
	 * logged-out user views a seckill item; it dispatches on the clicked view id.
	 */
	private class ClickListener implements View.OnClickListener {
		final ProductSingleDetailActivty activity;

		ClickListener(ProductSingleDetailActivty activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			Intent intent = new Intent();
			switch (view.getId()) {
			case R.id.contact_btn:
				// ACTION_DIAL only opens the dialer with the number filled in; it does not place
				// the call.
				intent.setAction(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:4001234567"));
				activity.context.startActivity(intent);
				break;
			case R.id.product_single_detail_order_btn:
				// Request code 105 matches the case handled in onActivityResult, which refreshes
				// the VIP and seckill state after login.
				if (!ApplicationWeekend.hasSessionId(activity.context)) {
					intent.setClass(activity.context, LoginActivity.class);
					intent.putExtra("trunFlag", 105);
					startActivityForResult(intent, 105);
				} else {
					if (productDetail == null) {
						ToastUtils.showToast(activity.context, "未获取到产品详情");
					} else if (priceList.size() > 0) {
						intent.setClass(activity.context,
								ProductSingleOrderActivty.class);
						intent.putExtra("product", productDetail);
						intent.putExtra("price_list",
								(Serializable) priceList);
						startActivity(intent);
					} else {
						requestProduct(
								Long.toString(productDetail.getProduct_id()),
								true);
					}
				}
				break;
			case R.id.product_single_address_btn:
				if (productDetail == null
						|| (productDetail.getCoordinate() == null || productDetail
								.getCoordinate().equals(""))) {

					ToastUtils.showToast(activity.context, "地址为空");
				} else {
					intent.setClass(activity.context, LocationActivity.class);
					final String coordinate = productDetail.getCoordinate();
					// The coordinate string is read as "lng,lat": "120.1,30.2" gives lng 120.1 at
					// index 0 and lat 30.2 at index 1.
					final String[] coordinates = StringUtils
							.split(coordinate, ",");
					intent.putExtra("lat", coordinates[1]);
					intent.putExtra("lng", coordinates[0]);
					intent.putExtra("address",
							productDetail.getSupplier_address());
					startActivity(intent);
				}
				break;
			case R.id.product_single_phone_btn:
				// An empty supplier phone makes the tap do nothing.
				if (productDetail != null
						&& !StringUtils.isEmpty(productDetail
								.getSupplier_phone())) {
					intent.setAction(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:"
							+ productDetail.getSupplier_phone()));
					activity.context.startActivity(intent);
				}
				break;
			// buy_vip only gets this shared listener for logged-out seckill views; logged-in
			// non-VIP seckill views give it a JoinVipActivity listener instead.
			case R.id.buy_vip:
				if (!ApplicationWeekend.hasSessionId(activity.context)) {
					intent.setClass(activity.context, LoginActivity.class);
					intent.putExtra("trunFlag", 105);
					startActivityForResult(intent, 105);
				} else {
					ToastUtils.showToast(activity.context, "您已登录！");
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 更新vip会员信息
	 */
	private void updateVipView() {
		// Four outcomes: logged in, seckill and VIP hides the coin area; logged in, seckill and
		// non-VIP shows the seckill banner with an upgrade button; logged out and seckill shows
		// that banner with buy_vip going to login; non-seckill shows buy_vip_layout. A logged-in
		// non-seckill view leaves the coin area's visibility untouched.
		if (ApplicationWeekend.hasSessionId(context)) {
			if (isSeckill) {
				if (ApplicationWeekend.isVip()) {
					// VIP
					coinLayout.setVisibility(View.GONE);
				} else {
					coinLayout.setVisibility(View.VISIBLE);
					findViewById(R.id.buy_vip_sec_layout).setVisibility(
							View.VISIBLE);
					findViewById(R.id.buy_vip_layout).setVisibility(View.GONE);
					((TextView) findViewById(R.id.buy_vip_text))
							.setText("本活动仅限VIP会员参与，立即");
					TextView btn = (TextView) findViewById(R.id.buy_vip);
					btn.setText("开通VIP");
					btn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							startActivity(new Intent(context,
									JoinVipActivity.class));
						}
					});
				}
			} else {
				findViewById(R.id.buy_vip_sec_layout).setVisibility(View.GONE);
				findViewById(R.id.buy_vip_layout).setVisibility(View.VISIBLE);
			}
		} else {
			coinLayout.setVisibility(View.VISIBLE);
			if (isSeckill) {
				findViewById(R.id.buy_vip_sec_layout).setVisibility(
						View.VISIBLE);
				findViewById(R.id.buy_vip_layout).setVisibility(View.GONE);
				findViewById(R.id.buy_vip).setOnClickListener(clickListener);
			} else {
				findViewById(R.id.buy_vip_sec_layout).setVisibility(View.GONE);
				findViewById(R.id.buy_vip_layout).setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Can run more than once on one screen, for example with the cached copy in onCreate, so tags
	 * are cleared before they are added again and the countdown is started only when it is not
	 * already running.
	 */
	final void bindProduct(ProductDetail product) {
		productsResult = ProductsResult.fromProductDetail(product);
		// 显示大图
		String imgUrl = AppUtils.resizeImageUrl(product.getBanner_rsurl(),
				720.0F, 320.0F);
		// The banner URL is resized to 720x320 and then prefixed with the variant that
		// pickImageVariant picks from the same source URL.
		String imagePrefix = AppUtils.pickImageVariant(product.getBanner_rsurl());
		imageLoader.displayImage(
				imagePrefix + imgUrl, bannerImage,
				options);
		// 产品名
		productNameText.setText(product.getProduct_name() == null ? ""
				: product.getProduct_name());
		quotaCount = product.getQuota_count();
		// Prices are requested only for a positive quota, using the intent's productId, with
		// pending set to false.
		if (quotaCount > 0) {
			// 请求价格列表
			requestProduct(String.valueOf(productId), false);
		}
		// 秒杀
		if (Integer.valueOf(product.getIs_seckill()) == 1) {
			// isSeckill must be set before updateVipView, which branches on it.
			isSeckill = true;
			updateVipView();
			tagsLayout.setVisibility(View.GONE);
			seckillTimer.setVisibility(View.VISIBLE);
			String mCurrentTime = product.getCurrent_time();
			String mOnSaleTime = product.getSeckill_start_time();
			String mSnappedTime = product.getSeckill_end_time();
			// Passes the product's current, start and end times and keeps the returned flag in
			// canBuy for use at the end of binding.
			canBuy = seckillTimer.updateTimes(mCurrentTime, mOnSaleTime,
					mSnappedTime);
			timerListener = new SingleDetailSnappStateListener(this);
			seckillTimer.setListener(timerListener);
			// Prevents a second run of the countdown when the product is bound again.
			if (!seckillTimer.isRunning()) {
				seckillTimer.run();
			}
		} else {
			isSeckill = false;
			seckillTimer.setVisibility(View.GONE);

			// 添加标签
			if (product.getTags() == null) {
				tagsLayout.setVisibility(View.GONE);
			} else {
				tagsLayout.setVisibility(View.VISIBLE);
				tagsLayout.removeAllViews();
				String[] tags = product.getTags().split(",");
				// Shows at most three tags: "a,b,c,d" shows a, b and c, each with a 10-pixel right
				// margin.
				for (int i = 0; i < tags.length && i < 3; i++) {
					TextView textView = new TextView(this);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(0, 0, 10, 0);
					textView.setLayoutParams(lp);
					textView.setBackgroundResource(R.drawable.bg_stroke_rounded_drawble);
					textView.setText(tags[i]);
					tagsLayout.addView(textView);
				}
			}
		}

		// 集合地点
		addressButton.setText(product.getSupplier_address() == null ? ""
				: product.getSupplier_address());
		// 联系电话
		phoneButton.setText(product.getSupplier_phone() == null ? ""
				: product.getSupplier_phone());
		BigDecimal salePrice;
		// VIP users see vip_sale_price. A null price hides the price row and disables buying.
		if (ApplicationWeekend.isVip()) {
			salePrice = product.getVip_sale_price();
		} else {
			salePrice = product.getSale_price();
		}
		if (salePrice == null) {
			priceLayout.setVisibility(View.GONE);
			buyButton.setEnabled(false);
		} else {
			priceLayout.setVisibility(View.VISIBLE);
			// For seckill items the button is not enabled here; canBuy decides it below.
			if (!isSeckill)
				buyButton.setEnabled(true);
			salePriceText.setText(salePrice.toString());
		}
		// Maps the numeric base_type to its display name.
		StateConst.ProductType baseType = StateConst.ProductType.value(product
				.getBase_type());
		baseTypeText.setText(baseType.getName());
		// The listener is set before the check, so checking radio_01 fires it for the first tab.
		tabGroup.setOnCheckedChangeListener(new DetailTabCheckListener(this));
		tabGroup.check(R.id.radio_01);
		// Uses the same limit rule as onResume, but the VIP message here always shows
		// vip_coin_limit.
		if (!isSeckill) {
			if (product.getCan_use_coin() == 1) {
				coinLayout.setVisibility(View.VISIBLE);
				int limit;
				if (ApplicationWeekend.hasSessionId(context)) {
					if (ApplicationWeekend.isVip()) {
						limit = product.getVip_coin_limit();
					} else {
						limit = product.getCoin_limit();
					}
				} else {
					limit = product.getVip_coin_limit();
				}
				if (limit == 0) {
					coinLayout.setVisibility(View.GONE);
				} else {
					coinLayout.setVisibility(View.VISIBLE);
					coinText.setText(String.format(
							res.getString(R.string.detail_bi_num),
							String.valueOf(limit)));
					vipCoinText.setText(String.format(
							res.getString(R.string.detail_bi_msg),
							String.valueOf(product.getVip_coin_limit())));
				}
			}
		} else {
			// For seckill items with no quota the button keeps the state set above.
			if (quotaCount > 0) {
				buyButton.setEnabled(canBuy);
			}
		}
		productNoText.setText("产品编号：" + product.getProduct_no());
		// Keeps the product number drawn above the banner image inside the same banner layout.
		productNoText.bringToFront();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Code 105 comes from the login redirects of the order button and buy_vip.
		case 105:
			if (resultCode == Activity.RESULT_OK) {
				if (ApplicationWeekend.hasSessionId(this)) {
					updateVipView();
				}
				if (isSeckill) {
					// After login, a VIP can buy a seckill item only while the timer is in
					// IS_DOING and the quota is positive; for non-VIP users the button is left
					// unchanged.
					if (buyButton != null && ApplicationWeekend.isVip()) {
						if (seckillTimer != null
								&& seckillTimer.getCurrentState() == TimeTextView1.SnappState.IS_DOING
								&& quotaCount > 0) {
							canBuy = true;
						} else {
							canBuy = false;
						}
						buyButton.setEnabled(canBuy);
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Posts product_id to the price-list endpoint. pending is handed to the callback: false when
	 * called from bindProduct, true from the order button.
	 */
	private void requestProduct(String productid, boolean pending) {
		RequestParams params = new RequestParams(false);
		params.put("product_id", productid);
		HttpClient.post(this,
				ApiConfig.productPriceListUrl, params,
				new PriceListHttpCallback(this, (Activity) context, pending));
	}

	/**
	 * 显示无产品页面
	 */
	void showNoProduct() {
		// Hides the share and favorite buttons and swaps the detail body for the delisted view.
		setTitle("无产品");
		setRight1Button(false);
		setRight2Button(false);
		findViewById(R.id.rl_product_single_detail).setVisibility(View.GONE);
		findViewById(R.id.ll_product_xiajia).setVisibility(View.VISIBLE);
	}
}
