/*
 * Shows the detail screen for a package product and lets a logged-in user book one of its
 * packages. onCreate first binds any locally cached ProductDetail, then posts a request for fresh
 * data, so bindProduct can run twice; the tag and package lists are cleared before each rebuild.
 * bindProduct chooses between the seckill layout (timer, VIP gate, quota) and the normal one
 * (tags, coin limit), then adds one row per package. Each row's buy button reads priceCache; when
 * no list is cached, it requests prices before opening the order screen. Login started from this
 * screen uses request code 105, and onActivityResult uses it to re-check the VIP view and the
 * seckill button.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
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
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.StateConst;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.PackageDetail;
import com.xc.gfyyt.vo.PriceResult;
import com.xc.gfyyt.vo.ProductDetail;
import com.xc.gfyyt.vo.ProductsResult;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 套餐（自由行）产品详情：先显示本地缓存，再请求服务器；列出各套餐，预订时带上套餐价格列表进入下单页
 */
public class ProductPackageDetailActivty extends DetailActivity {
	private ClickListener clickListener;
	private ImageView bannerImage; // 大图
	private TextView productNameText; // 产品名称
	private TextView productNoText; // 产品编号
	private LinearLayout tagsLayout; // 标签容器
	private LinearLayout priceLayout;
	private TextView salePriceText;
	private TextView baseTypeText;
	private LinearLayout coinLayout;
	private TextView coinText;
	private TextView vipCoinText;
	private Button addressButton; // 地址
	private Button phoneButton; // 电话
	private LinearLayout packageLayout; // 套餐列表
	private RadioGroup tabGroup;
	LinearLayout contentLayout; // 详情/须知内容
	WebView descriptionWebView;
	WebView noticeWebView;
	TimeTextView1 seckillTimer;
	/**
	 * In seckill mode, every package row overwrites this field, so it ends up holding the button
	 * of the last row added. onActivityResult re-enables only that button.
	 */
	Button seckillButton; // 秒杀时最后一个套餐的预订按钮
	/**
	 * Remaining quota, copied from the product on each bind. It gates the price prefetch for every
	 * package and, in seckill mode, whether booking is allowed.
	 */
	int quotaCount;
	boolean isSeckill;
	/**
	 * Comes from seckillTimer.updateTimes in bindProduct and is recomputed after login in
	 * onActivityResult. It is combined with quotaCount to enable the seckill buy button.
	 */
	private boolean seckillInProgress;
	boolean loaded = false;
	/**
	 * When the intent asks for no cache, the local lookup is skipped and the screen waits for the
	 * server reply.
	 */
	boolean noCache;
	int productId;
	ProductDetail product;
	ProductsResult productsResult;
	ProductDetailDao productDao;
	/** 套餐价格列表，以套餐的 product_id 字符串为键 */
	Map<String, List<PriceResult>> priceCache = new HashMap<String, List<PriceResult>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_package_detail);
		clickListener = new ClickListener();
		// Without a productId extra the id is 0, and both the cache query and the request use "0".
		productId = getIntent().getIntExtra("productId", 0);
		noCache = getIntent().getBooleanExtra("no_cache", false);
		productDao = new ProductDetailDao(context);
		setTitle("产品详情");
		setRight1Button(true);
		setRight1Button(R.drawable.share_icon_normal);
		setRight1Button(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (product == null) {
					ToastUtils.showToast(context, "该产品已下架！");
				} else {
					showSharePopup(ApiConfig.wapBaseUrl + "detail/taocan/" + product.getProduct_id(), product.getProduct_name());
				}
			}
		});
		setRight2Button(true);
		setRight2Button(R.drawable.icon_sc_normal);
		setRight2Button(new FavoriteListener());

		bannerImage = (ImageView) findViewById(R.id.iv_banner);
		productNameText = (TextView) findViewById(R.id.tv_product_name);
		productNoText = (TextView) findViewById(R.id.tv_product_no);
		tagsLayout = (LinearLayout) findViewById(R.id.ll_tags);
		seckillTimer = (TimeTextView1) findViewById(R.id.ttv);
		priceLayout = (LinearLayout) findViewById(R.id.ll_sale_price);
		salePriceText = (TextView) findViewById(R.id.tv_sale_price);
		baseTypeText = (TextView) findViewById(R.id.tv_base_type);
		coinLayout = (LinearLayout) findViewById(R.id.ll_can_use_coin);
		coinText = (TextView) findViewById(R.id.tv_bi_num);
		vipCoinText = (TextView) findViewById(R.id.tv_bi_msg);
		addressButton = (Button) findViewById(R.id.btn_supplier_address);
		addressButton.setOnClickListener(clickListener);
		phoneButton = (Button) findViewById(R.id.btn_phone_number);
		phoneButton.setOnClickListener(clickListener);
		findViewById(R.id.btn_contact).setOnClickListener(clickListener);
		packageLayout = (LinearLayout) findViewById(R.id.ll_orientation);
		tabGroup = (RadioGroup) findViewById(R.id.rg_package_tab);
		contentLayout = (LinearLayout) findViewById(R.id.ll_package_content);

		// 先显示本地缓存数据
		boolean hasCache = false;
		// The cache is queried by the product_id string, and only the first matching row is bound.
		if (!noCache) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("product_id", String.valueOf(productId));
			List<ProductDetail> list = productDao.queryByFields(map);
			if (list != null && list.size() > 0) {
				product = list.get(0);
				bindProduct(product);
				hasCache = true;
			}
		}
		RequestParams params = new RequestParams(false);
		params.put("product_id", String.valueOf(productId));
		// The last argument is true only when nothing was bound from the cache.
		HttpClient.post(context, ApiConfig.productGetUrl, params,
				new PackageProductDetailCallback(this, (Activity) context, !hasCache));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 登录或VIP状态可能已改变
		if (!isSeckill && product != null) {
			showCoinLimit(product);
		}
	}

	/**
	 * 收藏按钮：未登录先登录，否则切换收藏状态
	 */
	final class FavoriteListener implements View.OnClickListener {
		final ProductPackageDetailActivty activity = ProductPackageDetailActivty.this;

		@Override
		public void onClick(View v) {
			if (!ApplicationWeekend.hasSessionId(context)) {
				Intent intent = new Intent();
				intent.setClass(context, LoginActivity.class);
				intent.putExtra("trunFlag", 200);
				startActivity(intent);
			} else {
				// The request is keyed by the product id as a decimal string, for example 58
				// becomes "58".
				FavoriteRequest.toggleFavorite(Long.toString(productId), context, new FavoriteToggleCallback(this));
			}
		}
	}

	private class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Intent intent = new Intent();
			switch (view.getId()) {
			case R.id.btn_contact:
				intent.setAction(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:4001234567"));
				startActivity(intent);
				break;
			case R.id.btn_supplier_address:
				if (product == null || StringUtils.isEmpty(product.getCoordinate())) {
					ToastUtils.showToast(context, "地址为空");
				} else {
					// 坐标为 "经度,纬度"
					String[] coordinates = StringUtils.split(product.getCoordinate(), ",");
					intent.setClass(context, LocationActivity.class);
					intent.putExtra("lat", coordinates[1]);
					intent.putExtra("lng", coordinates[0]);
					intent.putExtra("address", product.getSupplier_address());
					startActivity(intent);
				}
				break;
			case R.id.btn_phone_number:
				if (product != null && !StringUtils.isEmpty(product.getSupplier_phone())) {
					intent.setAction(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:" + product.getSupplier_phone()));
					startActivity(intent);
				}
				break;
			// This listener is attached to the seckill login link only by updateVipView, when the
			// user is not logged in. Request code 105 brings the result back to onActivityResult.
			case R.id.tv_seckill_login:
				if (!ApplicationWeekend.hasSessionId(context)) {
					intent.setClass(context, LoginActivity.class);
					intent.putExtra("trunFlag", 105);
					startActivityForResult(intent, 105);
				} else {
					ToastUtils.showToast(context, "您已登录！");
				}
				break;
			}
		}
	}

	/**
	 * 一个套餐的预订按钮：需登录；已有价格列表时直接下单，否则先取价格
	 */
	private class PackageBuyListener implements View.OnClickListener {
		private final PackageDetail detail;
		private final Button button;

		PackageBuyListener(PackageDetail detail, Button button) {
			this.detail = detail;
			this.button = button;
		}

		@Override
		public void onClick(View v) {
			if (!ApplicationWeekend.hasSessionId(context)) {
				Intent intent = new Intent();
				intent.setClass(context, LoginActivity.class);
				intent.putExtra("trunFlag", 105);
				// Request code 105 lets onActivityResult refresh the VIP view and the seckill
				// button after login; the purchase is not resumed automatically.
				startActivityForResult(intent, 105);
				return;
			}
			Intent intent = orderIntent(detail);
			// Lists are keyed by the package's product_id as a string. A missing or empty list
			// leads to a price request with showPriceList true, which passes along the prepared
			// order intent.
			List<PriceResult> priceList = priceCache.get(Long.toString(detail.getProduct_id()));
			if (priceList != null && priceList.size() > 0) {
				intent.putExtra("package_price_list", (Serializable) priceList);
				startActivity(intent);
			} else {
				loadPackagePrice(button, detail, true, intent);
			}
		}
	}

	private Intent orderIntent(PackageDetail detail) {
		boolean hasHotel = false;
		List<ProductDetail> products = detail.getPackagelist();
		// The loop stops at once on a null list, so hasHotel stays false. It is set to true if any
		// item's base_type is "hotel".
		for (int i = 0; products != null && i < products.size(); i++) {
			if ("hotel".equals(products.get(i).getBase_type())) {
				hasHotel = true;
			}
		}
		Intent intent = new Intent(context, ProductPackageOrderActivity.class);
		intent.putExtra("package_detail", detail);
		intent.putExtra("product", product);
		intent.putExtra("has_hotel", hasHotel);
		return intent;
	}

	private void loadPackagePrice(Button button, PackageDetail detail, boolean showPriceList, Intent intent) {
		RequestParams params = new RequestParams(false);
		params.put("product_id", Long.toString(detail.getProduct_id()));
		HttpClient.post(context, ApiConfig.productPackagePriceListUrl, params,
				new PackagePriceListCallback(this, (Activity) context, button, detail, showPriceList, intent, System.currentTimeMillis()));
	}

	/**
	 * 加载套餐列表
	 */
	@SuppressLint("InflateParams")
	private void addPackageViews(List<PackageDetail> packages) {
		// Clearing first keeps the second bind, from the server after the cache, from adding
		// duplicate rows.
		packageLayout.removeAllViews();
		for (int i = 0; i < packages.size(); i++) {
			PackageDetail detail = packages.get(i);
			View view = LayoutInflater.from(context).inflate(R.layout.item_package_view, null);
			((TextView) view.findViewById(R.id.tv_package_name)).setText(detail.getName());
			TextView adultText = (TextView) view.findViewById(R.id.tv_adult_num);
			TextView childText = (TextView) view.findViewById(R.id.tv_child_num);
			adultText.setText(String.valueOf(detail.getAdult_num()));
			childText.setText(String.valueOf(detail.getChild_num()));
			adultText.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSquareListener(this, adultText));
			childText.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSquareListener(this, childText));
			LinearLayout productsLayout = (LinearLayout) view.findViewById(R.id.ll_package_product);
			List<ProductDetail> items = detail.getPackagelist();
			for (int j = 0; items != null && j < items.size(); j++) {
				TextView itemText = new TextView(this);
				itemText.setText(items.get(j).getProduct_name());
				productsLayout.addView(itemText);
			}
			Button buyButton = (Button) view.findViewById(R.id.btn_package_buy);
			buyButton.setOnClickListener(new PackageBuyListener(detail, buyButton));
			packageLayout.addView(view);
			// 秒杀时仅活动进行中且有余量才可预订
			if (isSeckill) {
				// Booking is allowed only while the sale is running and quota remains. With
				// quotaCount 0 the button stays disabled even during the sale.
				buyButton.setEnabled(seckillInProgress && quotaCount > 0);
				seckillButton = buyButton;
			}
			// 有余量时预先取价格
			if (quotaCount > 0) {
				loadPackagePrice(buyButton, detail, false, orderIntent(detail));
			}
		}
	}

	/**
	 * 秒杀产品仅限VIP：未登录显示登录提示，已登录非VIP显示开通VIP
	 */
	private void updateVipView() {
		// Four cases. Logged in with seckill: VIPs get no coin row, others get an "open VIP"
		// prompt. Logged in without seckill: the coin row shows. Logged out with seckill: a login
		// link shows. Logged out without seckill: the coin row shows.
		if (ApplicationWeekend.hasSessionId(context)) {
			if (isSeckill) {
				if (ApplicationWeekend.isVip()) {
					coinLayout.setVisibility(View.GONE);
				} else {
					coinLayout.setVisibility(View.VISIBLE);
					findViewById(R.id.ll_seckill).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_coin).setVisibility(View.GONE);
					((TextView) findViewById(R.id.tv_seckill_redmine)).setText("本活动仅限VIP会员参与，立即");
					TextView btn = (TextView) findViewById(R.id.tv_seckill_login);
					btn.setText("开通VIP");
					btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							startActivity(new Intent(context, JoinVipActivity.class));
						}
					});
				}
			} else {
				findViewById(R.id.ll_seckill).setVisibility(View.GONE);
				findViewById(R.id.ll_coin).setVisibility(View.VISIBLE);
			}
		} else {
			coinLayout.setVisibility(View.VISIBLE);
			if (isSeckill) {
				findViewById(R.id.ll_seckill).setVisibility(View.VISIBLE);
				findViewById(R.id.ll_coin).setVisibility(View.GONE);
				findViewById(R.id.tv_seckill_login).setOnClickListener(clickListener);
			} else {
				findViewById(R.id.ll_seckill).setVisibility(View.GONE);
				findViewById(R.id.ll_coin).setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 可用优币抵现的上限：未登录及VIP看VIP上限，其余看普通上限
	 */
	private void showCoinLimit(ProductDetail detail) {
		// Any value other than 1 hides the whole coin section.
		if (detail.getCan_use_coin() != 1) {
			coinLayout.setVisibility(View.GONE);
			return;
		}
		// A logged-in non-VIP sees coin_limit. Logged-out users and VIPs see vip_coin_limit. For
		// example, with limits 10 and 20, a non-VIP sees 10 and a visitor sees 20.
		int limit = ApplicationWeekend.hasSessionId(context) && !ApplicationWeekend.isVip() ? detail.getCoin_limit() : detail.getVip_coin_limit();
		coinLayout.setVisibility(View.VISIBLE);
		// The seckill row shares coinLayout, so it is hidden whenever the coin row is shown.
		findViewById(R.id.ll_seckill).setVisibility(View.GONE);
		findViewById(R.id.ll_coin).setVisibility(View.VISIBLE);
		coinText.setText(String.format(res.getString(R.string.product_coin_limit), String.valueOf(limit)));
		vipCoinText.setText(String.format(res.getString(R.string.product_coin_vip_limit), String.valueOf(detail.getVip_coin_limit())));
	}

	/**
	 * 缓存和服务器数据各绑定一次，标签与套餐列表先清空再添加
	 */
	final void bindProduct(ProductDetail detail) {
		// productsResult is rebuilt from each bound detail, so the latest bind wins.
		productsResult = ProductsResult.fromProductDetail(detail);
		String imgUrl = AppUtils.resizeImageUrl(detail.getBanner_rsurl(), 720.0F, 320.0F);
		imageLoader.displayImage(AppUtils.pickImageVariant(detail.getBanner_rsurl()) + imgUrl, bannerImage, options);
		productNameText.setText(detail.getProduct_name() == null ? "" : detail.getProduct_name());
		quotaCount = detail.getQuota_count();
		if (Integer.valueOf(detail.getIs_seckill()) == 1) {
			isSeckill = true;
			updateVipView();
			tagsLayout.setVisibility(View.GONE);
			seckillTimer.setVisibility(View.VISIBLE);
			// updateTimes returns whether the sale is running at the product's current_time, and
			// the buttons added below use that value.
			seckillInProgress = seckillTimer.updateTimes(detail.getCurrent_time(), detail.getSeckill_start_time(), detail.getSeckill_end_time());
			seckillTimer.setListener(new CountdownStateListener(this));
			// The check keeps a second bind from starting the timer again while it is already
			// counting.
			if (!seckillTimer.isRunning()) {
				seckillTimer.run();
			}
		} else {
			isSeckill = false;
			seckillTimer.setVisibility(View.GONE);
			if (detail.getTags() == null) {
				tagsLayout.setVisibility(View.GONE);
			} else {
				tagsLayout.setVisibility(View.VISIBLE);
				tagsLayout.removeAllViews();
				String[] tags = detail.getTags().split(",");
				// At most three tags are shown. For example, "a,b,c,d" shows a, b and c.
				for (int i = 0; i < tags.length && i < 3; i++) {
					TextView textView = new TextView(this);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(0, 0, 10, 0);
					textView.setLayoutParams(lp);
					textView.setBackgroundResource(R.drawable.tag_style);
					textView.setText(tags[i]);
					tagsLayout.addView(textView);
				}
			}
			// The coin limit is shown only for non-seckill products; seckill products handle the
			// coin row in updateVipView.
			showCoinLimit(detail);
		}
		addressButton.setText(detail.getSupplier_address() == null ? "" : detail.getSupplier_address());
		phoneButton.setText(detail.getSupplier_phone() == null ? "" : detail.getSupplier_phone());
		// VIP users see the VIP price. When the chosen price is null, the price row is hidden
		// rather than showing an empty value.
		BigDecimal price = ApplicationWeekend.isVip() ? detail.getVip_sale_price() : detail.getSale_price();
		if (price == null) {
			priceLayout.setVisibility(View.GONE);
		} else {
			priceLayout.setVisibility(View.VISIBLE);
			salePriceText.setText(price.toString());
		}
		baseTypeText.setText(StateConst.ProductType.value(detail.getBase_type()).getName());
		productNoText.setText("产品编号：" + detail.getProduct_no());
		productNoText.bringToFront();
		// 缓存中的套餐以 JSON 字符串保存
		List<PackageDetail> packages = detail.getComposePackage();
		// Server data carries the list as objects, while cached rows hold it as a JSON string,
		// which is parsed only when the object list is absent.
		if (packages == null && !StringUtils.isEmpty(detail.getComposePackageStr())) {
			packages = JsonHelper.fromJson(detail.getComposePackageStr(), new PackageDetailListType(this).getType());
		}
		if (packages != null) {
			addPackageViews(packages);
		}
		// The listener is set before the check, so selecting the description tab triggers it
		// whenever the selection changes.
		tabGroup.setOnCheckedChangeListener(new PackageDetailTabListener(this));
		tabGroup.check(R.id.rb_package_description);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful login started here with code 105 is handled; other results just reach
		// the superclass.
		if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
			if (ApplicationWeekend.hasSessionId(context)) {
				updateVipView();
			}
			// 登录后仅VIP在活动进行中且有余量时可预订
			if (isSeckill && seckillButton != null && ApplicationWeekend.isVip()) {
				// The sale state is read from the timer again. It counts only during IS_DOING with
				// quota left, and only VIPs reach this line.
				seckillInProgress = seckillTimer.getCurrentState() == TimeTextView1.SnappState.IS_DOING && quotaCount > 0;
				seckillButton.setEnabled(seckillInProgress);
			}
		}
	}

	/**
	 * 显示无产品页面
	 */
	static void onProductLoadFailed(ProductPackageDetailActivty activity) {
		// Turns the screen into the "no product" view: the detail scroll view is hidden, the
		// off-shelf view is shown and the share and favorite buttons are removed.
		activity.setTitle("无产品");
		activity.setRight1Button(false);
		activity.setRight2Button(false);
		activity.findViewById(R.id.sv_detail).setVisibility(View.GONE);
		activity.findViewById(R.id.ll_product_xiajia).setVisibility(View.VISIBLE);
	}
}
