/*
 * Shows an e-ticket product screen. onCreate binds a cached product from the local table when
 * allowed, then always requests the product from the server. bindProduct fills the banner, name,
 * tags or seckill countdown, supplier contacts, price, coin limits and bundled package rows.
 * Because bindProduct can run twice, it clears the tag and package containers before refilling
 * them and starts the countdown only when it is not already running. Logged-out taps on a package
 * buy button or the open-VIP button start login with request code 105, which onActivityResult
 * handles. Static helpers let the request callbacks bind a product or show the no-product state.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.xc.gfyyt.common.TimeTextView1.SnappState;
import com.xc.gfyyt.db.ProductDetailDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.FavoriteRequest;
import com.xc.gfyyt.utils.StateConst;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.PackageDetail;
import com.xc.gfyyt.vo.PriceResult;
import com.xc.gfyyt.vo.ProductDetail;
import com.xc.gfyyt.vo.ProductsResult;
import com.xc.gfyyt.web.WebViewMy;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电子门票详情
 */
public class ProductSticketDetailActivty extends DetailActivity {
	WebViewMy descriptionWebView;
	WebViewMy noticeWebView;
	LinearLayout detailsContainer;
	private ClickListener clickListener;
	/**
	 * Set by bindProduct from the product's is_seckill flag. It decides whether the coin area is
	 * driven by updateVipSection or by the coin limits, and whether package buy buttons depend on
	 * the countdown.
	 */
	boolean        isSeckill;

	private TicketSnappStateListener seckillListener;
	private final String className = this.getClass().getName();
	private LinearLayout headerLayout;
	private ImageView      bannerImage;
	private TextView productNameView;
	private LinearLayout tagsLayout;
	private Button addressButton;
	private Button phoneButton;
	private RadioGroup priceRadioGroup;
	private LinearLayout priceLayout;
	private TextView priceText;
	private TextView typeText;
	private TextView baseTypeText;
	private TextView productNoText;
	private TextView coinLimitText;
	private TextView vipCoinLimitText;
	private LinearLayout coinLayout;
	private LinearLayout packageContainer;
	boolean showCoin = false;
	 TimeTextView1 countdownView;
	 /**
	  * Buy button of the last package row added while isSeckill is set; onActivityResult enables
	  * or disables it after a login.
	  */
	 Button packageButton;
	 /**
	  * Copied from the product in bindProduct. Package rows prefetch their price list only when it
	  * is positive, and seckill buy buttons are enabled only when it is positive.
	  */
	 int quotaCount;
	/**
	 * Holds the value returned by countdownView.updateTimes in bindProduct; onActivityResult
	 * recomputes it from the countdown state and quotaCount.
	 */
	private boolean seckillInProgress;
	/**
	 * Assigned in onCreate from the cached row; onResume and the listeners read it and treat null
	 * as no product loaded.
	 */
	ProductDetail productDetail;
	int productId;
	ProductsResult productsResult;
	ProductDetailDao productDao;
	/**
	 * Taken from the no_cache extra; when true, onCreate skips the local table and the screen is
	 * filled only by the server response.
	 */
	boolean noCache;
	/**
	 * Price lists keyed by product id as a decimal string; PackageBuyListener opens ordering only
	 * when the entry for its product is non-empty.
	 */
	Map<String, List<PriceResult>> priceListCache = new HashMap<String, List<PriceResult>>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_sticket_detail);
		clickListener = new ClickListener(this);
		productId = getIntent().getIntExtra("productId", 0);
		noCache = getIntent().getBooleanExtra("no_cache", false);
		productDao = new ProductDetailDao(context);
		setTitle("产品详情");
		// Right button 1 is share and right button 2 is favorite; showNoProduct hides both again.
		setRight1Button(true);
		setRight1Button(R.drawable.product_share_highlight);
		setRight1Button(new ShareListener(this));
		setRight2Button(true);
		setRight2Button(R.drawable.collecthl);
		setRight2Button(new FavoriteListener(this));
		headerLayout = (LinearLayout) findViewById(R.id.product_sticket_header);
		bannerImage = (ImageView) headerLayout.findViewById(R.id.product_icon);
		productNameView = (TextView) findViewById(R.id.product_name);
		tagsLayout = (LinearLayout) findViewById(R.id.product_sticket_detail_title);
		addressButton = (Button) findViewById(R.id.product_address);
		addressButton.setOnClickListener(clickListener);
		phoneButton = (Button) findViewById(R.id.product_phone);
		phoneButton.setOnClickListener(clickListener);
		detailsContainer = (LinearLayout) findViewById(R.id.details_container);
		priceRadioGroup = (RadioGroup) findViewById(R.id.tabs);
		priceLayout = (LinearLayout) findViewById(R.id.product_sticket_detail_tuan);
		priceText = (TextView) findViewById(R.id.product_price);
		typeText = (TextView) findViewById(R.id.product_type);
		baseTypeText = (TextView) findViewById(R.id.basetype);
		coinLimitText = (TextView) findViewById(R.id.product_coin_limit);
		vipCoinLimitText = (TextView) findViewById(R.id.product_coin_vip_limit);
		coinLayout = (LinearLayout) findViewById(R.id.product_coin);
		typeText.setText("自助游");
		productNoText = (TextView) headerLayout.findViewById(R.id.is_hot);
		packageContainer = (LinearLayout) findViewById(R.id.product_sticket_detail_products_list);
		countdownView = (TimeTextView1) findViewById(R.id.timer);
		// Records whether the cache produced a product. The server request below is made either
		// way and receives !loaded, which is true only when nothing was bound from the cache.
		boolean loaded = false;
		if (!noCache) {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("product_id", String.valueOf(productId));
			// Looks up cached products by product_id; only the first row is used.
			List<ProductDetail> pList = productDao.queryByFields(param);
			if (pList != null && pList.size() > 0) {
				loaded = true;
				productDetail = pList.get(0);
				bindProduct(productDetail);
			}
		}
		RequestParams params = new RequestParams(false);
		params.put("product_id", String.valueOf(productId));
		HttpClient.post(context, ApiConfig.productGetUrl, params, new SticketProductDetailCallback(this, (Activity) context, !loaded));
	}
	
	/**
	 * Recomputes the coin limits each time the screen returns, because the limit depends on login
	 * and VIP state, using the same rule as bindProduct; seckill products leave the coin area to
	 * updateVipSection.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!isSeckill) {
			if (productDetail!=null && productDetail.getCan_use_coin()==1) {
				coinLayout.setVisibility(View.VISIBLE);
				// Logged-in VIP gets the VIP limit, logged-in non-VIP the normal limit, and
				// logged-out users the VIP limit. The VIP label always shows the VIP limit.
				int coinLimit = ApplicationWeekend.hasSessionId(context) ? (ApplicationWeekend.isVip() ? productDetail.getVip_coin_limit() : productDetail.getCoin_limit()) : productDetail.getVip_coin_limit();
				coinLimitText.setText(String.format(res.getString(R.string.product_coin_limit),String.valueOf(coinLimit))); 
				vipCoinLimitText.setText(String.format(res.getString(R.string.product_coin_vip_limit),String.valueOf(productDetail.getVip_coin_limit()))); 
			} else {
				coinLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 加载商品优惠
	 *
	 * @param plist
	 */
	@SuppressLint("InflateParams")
	private void addPackageViews(List<PackageDetail> plist) {
		// Adds one row per package, using only the first product of each package's list. Null
		// packages and empty lists are skipped, so three packages with one empty list yield two
		// rows.
		for (int i = 0; i < plist.size(); i++) {
			View view = LayoutInflater.from(context).inflate(R.layout.product_sticket_detail_pronum1, null);
			TextView  nameText = (TextView) view.findViewById(R.id.product_name);
			TextView  priceText = (TextView) view.findViewById(R.id.tv_product_price);
			Button    buyButton = (Button) view.findViewById(R.id.buy_ticket);
			
			PackageDetail pDetail = plist.get(i);
			if (pDetail == null) continue;
			List<ProductDetail> packagelist = pDetail.getPackagelist();
			if (packagelist ==null || packagelist.size() ==0) continue;
			ProductDetail detail = packagelist.get(0);
				
			nameText.setText(detail.getProduct_name());
			// VIP users see the VIP price; when the chosen price is null, the row's price block is
			// hidden but the buy button remains.
			BigDecimal price  = ApplicationWeekend.isVip() ? detail.getVip_sale_price() : detail.getSale_price() ;
			if (price  != null) {
				priceText.setText(price.toString());
			} else {
				view.findViewById(R.id.priceLayout).setVisibility(View.GONE);
			}
			
			buyButton.setOnClickListener(new PackageBuyListener(this, detail, buyButton));
			
			packageContainer.addView(view);
			// Seckill rows are enabled here only while the sale runs and quota remains;
			// packageButton keeps the last such row for onActivityResult.
			if(isSeckill ) {
				if(seckillInProgress && quotaCount >0 ) {
					buyButton.setEnabled(true);
				}
				this.packageButton = buyButton;
			}
			
			// Prefetches the price list with showOnSelect false, so nothing opens yet; a later tap
			// checks priceListCache first.
			if (quotaCount > 0) {
				loadPackagePrice(buyButton, detail, String.valueOf(detail.getProduct_id()), false);
			}
		}
	}

	/**
	 * Posts the product id to the price-list endpoint. The callback gets the button, product and
	 * showOnSelect, which is false for the prefetch in addPackageViews and true when a buy tap
	 * found no cached list.
	 */
	final void loadPackagePrice(Button buyButton, ProductDetail detail, String product_ids, boolean showOnSelect) {
		RequestParams params = new RequestParams(false);
		params.put("product_id", product_ids);
		HttpClient.post(ProductSticketDetailActivty.this, ApiConfig.productPriceListUrl, params,
				new SticketPriceListCallback(ProductSticketDetailActivty.this, (Activity) context, product_ids, buyButton, showOnSelect, detail));
	}

	/**
	 * Loads the price list of a package after the user tapped its buy button.
	 */
	static void loadPackagePriceOnClick(ProductSticketDetailActivty activity, Button buyButton, ProductDetail detail, String product_ids) {
		activity.loadPackagePrice(buyButton, detail, product_ids, true);
	}
	
	/**
	 * Chooses the coin and VIP blocks from login state and isSeckill, so isSeckill must be set
	 * before the call. For a logged-in seckill, VIP users get the coin area hidden and others get
	 * the VIP-only prompt with a join-VIP link. For a logged-out seckill, the prompt's button
	 * starts login through clickListener. Non-seckill products get the normal sale block, and
	 * coinLayout is forced visible only when logged out.
	 */
	private void updateVipSection() {
		if (ApplicationWeekend.hasSessionId(context)) {
			if(isSeckill) {
				if (ApplicationWeekend.isVip()) {
					coinLayout.setVisibility(View.GONE);
				} else {
					coinLayout.setVisibility(View.VISIBLE);
					findViewById(R.id.vip_sale).setVisibility(View.VISIBLE);
					findViewById(R.id.normal_sale).setVisibility(View.GONE);
					((TextView)findViewById(R.id.open_vip_title)).setText("本活动仅限VIP会员参与，立即");
					TextView openButton = (TextView)findViewById(R.id.open_vip_button);
					openButton.setText("开通VIP");
					openButton.setOnClickListener(new JoinVipListener(this));
				}
			} else {
				findViewById(R.id.vip_sale).setVisibility(View.GONE);
				findViewById(R.id.normal_sale).setVisibility(View.VISIBLE);
			}
		} else {
			coinLayout.setVisibility(View.VISIBLE);
			if(isSeckill) {
				findViewById(R.id.vip_sale).setVisibility(View.VISIBLE);
				findViewById(R.id.normal_sale).setVisibility(View.GONE);
				findViewById(R.id.open_vip_button).setOnClickListener(clickListener);
			} else {
				findViewById(R.id.vip_sale).setVisibility(View.GONE);
				findViewById(R.id.normal_sale).setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Lets the request callbacks show a loaded product.
	 */
	static void applyProductDetail(ProductSticketDetailActivty activity, ProductDetail detail) {
		activity.bindProduct(detail);
	}

	/**
	 * Fills the screen from one product and may run twice, first from the cache and then from the
	 * server. Order matters here: isSeckill, quotaCount and seckillInProgress are set before
	 * addPackageViews reads them at the end.
	 */
	private void bindProduct(ProductDetail detail) {
		productsResult = ProductsResult.fromProductDetail(detail);
		// The banner URL is the chosen variant prefix followed by the banner URL resized for a 720
		// by 320 slot.
		String ima = AppUtils.resizeImageUrl(detail.getBanner_rsurl(),
				720.0F, 320.0F);
		imageLoader.displayImage(
				AppUtils.pickImageVariant(detail.getBanner_rsurl()) + ima,
				bannerImage, options);
		productNameView.setText(detail.getProduct_name() == null ? "" : detail.getProduct_name());
		quotaCount = detail.getQuota_count();
		// Seckill products replace the tag row with a countdown; updateVipSection is called after
		// isSeckill is set because it branches on that flag.
		if (Integer.valueOf(detail.getIs_seckill())==1) {
			isSeckill = true;
			updateVipSection();
			tagsLayout.setVisibility(View.GONE);
			countdownView.setVisibility(View.VISIBLE);
			String phoneTime = detail.getCurrent_time();
			String startTime = detail.getSeckill_start_time();
			String endTime = detail.getSeckill_end_time();
			// Passes the server's current time with the sale start and end times; the returned
			// flag enables package buttons in addPackageViews.
			seckillInProgress = countdownView.updateTimes(phoneTime, startTime, endTime);
			seckillListener = new TicketSnappStateListener(this);
			countdownView.setListener(seckillListener);
			// The check avoids starting the countdown a second time when the server response
			// re-binds a product already bound from the cache.
			if (!countdownView.isRunning()) {
				countdownView.run();
			}
		} else {
			isSeckill = false;
			countdownView.setVisibility(View.GONE);
			if (detail.getTags() == null) {
				tagsLayout.setVisibility(View.GONE);
			} else {
				tagsLayout.setVisibility(View.VISIBLE);
				tagsLayout.removeAllViews();
				// At most three tags are shown, each with a 10px right margin; for example,
				// "a,b,c,d" shows a, b and c.
				String[] tagList = detail.getTags().split(",");
				for (int i = 0; i < tagList.length && i < 3; i++) {
					TextView tagsText = new TextView(this);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(0, 0, 10, 0);
					tagsText.setLayoutParams(lp);
					tagsText.setBackgroundResource(R.drawable.product_detail_title_bg);
					tagsText.setText(tagList[i]);
					tagsLayout.addView(tagsText);
				}
			}
		}
		
		
		// The whole address row is hidden unless both the supplier address and the phone are
		// present.
		if (StringUtils.isBlank(detail.getSupplier_address()) || StringUtils.isBlank(detail.getSupplier_phone())) {
			findViewById(R.id.product_sticket_detail_addr).setVisibility(View.GONE);
		} else {
			addressButton.setText(detail.getSupplier_address());
			phoneButton.setText(detail.getSupplier_phone());
		}
		
		BigDecimal price = ApplicationWeekend.isVip() ? detail.getVip_sale_price(): detail.getSale_price();
		if (price == null) {
			priceLayout.setVisibility(View.GONE);
		} else {
			priceLayout.setVisibility(View.VISIBLE);
			priceText.setText(price.toString());
		}
		
		// Maps the base type code to its display name through StateConst.ProductType.
		baseTypeText.setText(StateConst.ProductType.value(detail.getBase_type()).getName());
		priceRadioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		// The listener is attached before the check call so the initial tab selection reaches it.
		priceRadioGroup.check(R.id.rbtn_details);
		
		// Uses the same limit rule as onResume; here the normal sale block is also selected,
		// because updateVipSection was not called for non-seckill products.
		if (!isSeckill) {
			if (detail.getCan_use_coin()==1) {
				coinLayout.setVisibility(View.VISIBLE);
				findViewById(R.id.vip_sale).setVisibility(View.GONE);
				findViewById(R.id.normal_sale).setVisibility(View.VISIBLE);
				int coinLimit = ApplicationWeekend.hasSessionId(context) ? (ApplicationWeekend.isVip() ? detail.getVip_coin_limit() : detail.getCoin_limit()) : detail.getVip_coin_limit();
				coinLimitText.setText(String.format(res.getString(R.string.product_coin_limit),String.valueOf(coinLimit))); 
				vipCoinLimitText.setText(String.format(res.getString(R.string.product_coin_vip_limit),String.valueOf(detail.getVip_coin_limit()))); 
			} else {
				coinLayout.setVisibility(View.GONE);
			}
		}
		productNoText.setText("产品编号："+detail.getProduct_no());
		productNoText.bringToFront();
		List<PackageDetail> packageList = detail.getComposePackage();
		// Cleared first because bindProduct can run again on the same screen, which would
		// otherwise duplicate rows.
		packageContainer.removeAllViews();
		if (packageList == null || packageList.size() <= 0) {
			findViewById(R.id.product_sticket_detail_group_title).setVisibility(View.GONE);
		} else {
			addPackageViews(packageList);
			findViewById(R.id.product_sticket_detail_group_title).setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * Handles request 105, the login started from a package buy button or the open-VIP button.
	 * After a successful login, the VIP section is redrawn. For a seckill, the stored buy button
	 * is enabled only for VIP users while the countdown is in IS_DOING and quota remains; for
	 * non-VIP users the button is left as it was.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 105:
			if (resultCode == Activity.RESULT_OK) {
				if (ApplicationWeekend.hasSessionId(context)) {
					updateVipSection();
				}
				if (isSeckill && packageButton != null) {
					if(ApplicationWeekend.isVip()) {
						if (countdownView != null && countdownView.getCurrentState() == TimeTextView1.SnappState.IS_DOING && quotaCount > 0) {
							seckillInProgress = true;
						} else {
							seckillInProgress = false;
						}
						packageButton.setEnabled(seckillInProgress);
					}
				}
			}
			break;
		}
	}

	/**
	 * Switches the screen to the "no product" state.
	 */
	static void showNoProduct(ProductSticketDetailActivty activity) {
		activity.setTitle("无产品");
		activity.setRight1Button(false);
		activity.setRight2Button(false);
		activity.findViewById(R.id.sv_detail).setVisibility(View.GONE);
		activity.findViewById(R.id.ll_product_xiajia).setVisibility(View.VISIBLE);
	}

	/**
	 * Shares a product page link made from a fixed share path plus the product id; with no
	 * productDetail, a toast says the product is off the shelf.
	 */
	static class ShareListener implements View.OnClickListener
	{
		final ProductSticketDetailActivty activity;

		@Override
		public void onClick(View view) {
			if ((activity.productDetail == null)){
				ToastUtils.showToast(activity.context, "该产品已下架！");
			}else{
				String str = "http://m.shop.example/weixin/v3/index.html" + "#/home/detail/taopiao/" + activity.productDetail.getProduct_id();
				activity.showSharePopup(str, activity.productDetail.getProduct_name());
			}
		}
		ShareListener(ProductSticketDetailActivty activty)
		{
			activity = activty;
		}
	}

	/**
	 * Logged-out users are sent to login with trunFlag 200 and no result is awaited, so no
	 * favorite is toggled afterwards; logged-in users toggle the favorite for productId.
	 */
	static class FavoriteListener implements View.OnClickListener {
		final ProductSticketDetailActivty activity;
		@Override
		public void onClick(View view) {
			if (!ApplicationWeekend.hasSessionId(activity.context)) {
				Intent intent = new Intent();
				intent.setClass(activity.context, LoginActivity.class);
				intent.putExtra("trunFlag", 200);
				activity.startActivity(intent);
			} else {
				FavoriteRequest.toggleFavorite(
						Long.toString(activity.productId),
						activity.context,
						new ToggleResultListener(this));
			}
		}

		FavoriteListener(ProductSticketDetailActivty productSticketDetailActivty) {
			activity = productSticketDetailActivty;
		}
	}

	/**
	 * Handles a buy tap on one package row, using the product and button captured when the row was
	 * built.
	 */
	static class PackageBuyListener implements View.OnClickListener
	{
		final ProductSticketDetailActivty activity;
		private final Button button;
		private final ProductDetail detail;
		@Override
		public void onClick(View view)
		{
			// Logged-out users go to login with request 105, so onActivityResult can update the
			// seckill button afterwards.
			if (!ApplicationWeekend.hasSessionId(activity.context))
			{
				Intent loginIntent = new Intent();
				loginIntent.setClass(activity.context, LoginActivity.class);
				loginIntent.putExtra("trunFlag", 105);
				activity.startActivityForResult(loginIntent, 105);
			} else {
				// A non-empty cached list opens ProductSingleOrderActivty with the product and the
				// list; otherwise the list is requested again with showOnSelect true.
				List<PriceResult> priceList = activity.priceListCache.get(String.valueOf(detail.getProduct_id()));
				if ((priceList != null) && (priceList.size() > 0))
				{
					Intent orderIntent = new Intent();
					orderIntent.setClass(activity.context, ProductSingleOrderActivty.class);
					orderIntent.putExtra("product", detail);
					orderIntent.putExtra("price_list", (Serializable)priceList);
					activity.startActivity(orderIntent);
				} else {
					ProductSticketDetailActivty.loadPackagePriceOnClick(activity, button, detail, String.valueOf(detail.getProduct_id()));
				}
			}
		}

		PackageBuyListener(ProductSticketDetailActivty activty, ProductDetail productDetail, Button buyButton)
		{
			activity = activty;
			detail = productDetail;
			button = buyButton;
		}
	}

	/**
	 * Opens the join-VIP screen from the VIP-only prompt shown to logged-in non-VIP users during a
	 * seckill.
	 */
	static class JoinVipListener implements View.OnClickListener {
		final ProductSticketDetailActivty activity;

		@Override
		public void onClick(View view) {
			Intent intent = new Intent(activity.context, JoinVipActivity.class);
			activity.startActivity(intent);
		}

		JoinVipListener(ProductSticketDetailActivty activty)
		{
			activity = activty;
		}
	}

	/**
	 * Shared handler for the address, phone and open-VIP views; it dispatches on the clicked
	 * view's id.
	 */
	static class ClickListener implements View.OnClickListener {
		final ProductSticketDetailActivty activity;

		@Override
		public void onClick(View view) {
			Intent intent = new Intent();
			switch (view.getId()) {
			case R.id.product_address: {
				if ((activity.productDetail == null) || (activity.productDetail.getCoordinate() == null) || (activity.productDetail.getCoordinate().equals(""))) {
					ToastUtils.showToast(activity.context, "地址为空");
				} else {
					intent.setClass(activity.context, LocationActivity.class);
					// The coordinate is read as two comma-separated parts, with the first going to
					// lng and the second to lat; for example, "120.1,30.2" gives lng 120.1 and lat
					// 30.2.
					String[] coor = StringUtils.split(activity.productDetail.getCoordinate(), ",");
					intent.putExtra("lat", coor[1]);
					intent.putExtra("lng", coor[0]);
					intent.putExtra("address", activity.productDetail.getSupplier_address());
					activity.startActivity(intent);
				}
				break;
			}
			case R.id.product_phone: {
				if (activity.productDetail != null && !StringUtils.isEmpty(activity.productDetail.getSupplier_phone())) {
					// ACTION_DIAL only opens the dialer with the number filled in; the user still
					// places the call.
					intent.setAction(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:" + activity.productDetail.getSupplier_phone()));
					activity.context.startActivity(intent);
				}
				break;
			}
			case R.id.open_vip_button: {
				// Logged-out users start login with request 105 so onActivityResult can redraw the
				// VIP section; logged-in users only see a toast.
				if (!ApplicationWeekend.hasSessionId(activity.context)) {
					intent.setClass(activity.context, LoginActivity.class);
					intent.putExtra("trunFlag", 105);
					activity.startActivityForResult(intent, 105);			
				} else{
					ToastUtils.showToast(activity.context, "您已登录！");
				}
			}
			default:
				break;
			}

		}

		ClickListener(ProductSticketDetailActivty productSticketDetailActivty)
		{
			activity = productSticketDetailActivty;
		}
	}
}
