/*
 * Shows the detail screen for a hotel product. onCreate binds a cached ProductDetail for the
 * intent's productId when caching is allowed and a row exists, then posts a request for fresh
 * detail through ProductDetailCallback. bindProductDetail fills the header, price, tags or
 * flash-sale timer, coin limits and tabs, and records isSeckill and quotaCount, which
 * addRoomTypes, refreshVipViews and onActivityResult read later. addRoomTypes builds one row per
 * room type, wires its booking button and, while quota remains, prefetches that room's price list.
 * Login screens are opened with request code 105, and a successful result re-evaluates the VIP
 * views and the flash-sale booking button.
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
import com.xc.gfyyt.db.ProductDetailDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.StateConst;
import com.xc.gfyyt.utils.FavoriteRequest;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.HotelRoomType;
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
 * Uses context, res, imageLoader, options, showSharePopup and the title-bar setters inherited from
 * DetailActivity; the nested listeners are static and reach this state only through their activity
 * reference.
 */
public class ProductHotelDetailActivty extends DetailActivity
{
	private Button addressButton;
	private Button phoneButton;
	
	private TextView productNoView;
	private TextView coinLimitView;
	private TextView vipCoinLimitView;
	private RadioGroup tabGroup;
	private TextView productNameView;
	private TextView productTypeView;
	private TextView baseTypeView;
	private TextView priceView;
	private LinearLayout headerLayout;
	private LinearLayout priceLayout;
	private LinearLayout coinLayout;
	private LinearLayout tagsLayout;
	private ImageView bannerImage;
	
	LinearLayout detailLayout;
	WebViewMy descWebView;
	WebViewMy noticeWebView;
	private LinearLayout roomListLayout;

	/**
	 * Read from the "no_cache" extra; when true the database lookup is skipped and the screen
	 * stays empty until the network callback fills it.
	 */
	boolean noCache = false;
	/**
	 * Set only in bindProductDetail, so it is false until the first bind, and onResume runs its
	 * coin branch until then.
	 */
	boolean isSeckill;
	boolean loaded = false;
	int productId;
	/**
	 * Holds the timer's verdict; flash-sale booking buttons are enabled only when this is true and
	 * quotaCount is above 0.
	 */
	private boolean seckillAvailable;
    /**
     * Copied from the detail on each bind; a value of 0 or less stops addRoomTypes from
     * prefetching prices and keeps flash-sale buttons disabled.
     */
    int quotaCount;
	TimeTextView1 seckillTimer;
	private HotelSnappStateListener seckillListener;
	
	/**
	 * Local store that onCreate queries by product_id before the network answers.
	 */
	ProductDetailDao productDao;
	ProductDetail productDetail;
	ProductsResult productsResult;
	/**
	 * Only the button of the last row built in flash-sale mode is kept, so onActivityResult
	 * toggles that single button.
	 */
	Button roomButton;
	private final String className=getClass().getName();
	/**
	 * Price lists keyed by the room type id string. RoomBookingClickListener opens the order
	 * screen only when the list for its room is present and non-empty.
	 */
	Map<String, List<PriceResult>> priceListsByRoomType=new HashMap<String, List<PriceResult>>();
	private ClickListener clickListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);
		clickListener = new ClickListener(this);
		
		// Defaults to 0 when the extra is missing, and both the cache query and the request then
		// use product id 0.
		productId = getIntent().getIntExtra("productId", 0);
		noCache = getIntent().getBooleanExtra("no_cache", false);
		productDao = new ProductDetailDao(context);
		// Becomes true only when a cached detail was bound, which decides the last flag passed to
		// ProductDetailCallback below.
		boolean loadData=false;
		
		setTitle("产品详情");
		// The right-hand title buttons are shown here and hidden again by showNoProduct.
		setRight1Button(true);
		setRight1Button(R.drawable.product_share_btn);
		setRight1Button(new ShareButtonClickListener(this));
		setRight2Button(true);
		setRight2Button(R.drawable.collect);
		setRight2Button(new FavoriteButtonClickListener(this));
		// Header
		headerLayout = (LinearLayout) findViewById(R.id.header);
		bannerImage = (ImageView) headerLayout
				.findViewById(R.id.prduct_main_image);

		// Product name
		productNameView = (TextView) findViewById(R.id.product_name);

		tagsLayout = (LinearLayout) findViewById(R.id.tagsLayout);
		
		addressButton = (Button) findViewById(R.id.address_btn);
		addressButton.setOnClickListener(clickListener);
		phoneButton = (Button) findViewById(R.id.btn_phone_number);
		phoneButton.setOnClickListener(clickListener);

		// Detail layout
		detailLayout = (LinearLayout) findViewById(R.id.detail_layout);
		tabGroup = (RadioGroup) findViewById(R.id.tabGroup);
		priceLayout = (LinearLayout) findViewById(R.id.priceLayout);
		priceView = (TextView) findViewById(R.id.product_price );
		productTypeView = (TextView) findViewById(R.id.product_type );
		baseTypeView = ((TextView) findViewById(R.id.product_base_type_view));
		coinLimitView = ((TextView) findViewById(R.id.coin_limit_view));
		vipCoinLimitView = ((TextView) findViewById(R.id.vip_coin_limit_view));
		coinLayout = (LinearLayout) findViewById(R.id.layout_coin_limit);
		productTypeView.setText("自助游");
		productNoView = (TextView) headerLayout
				.findViewById(R.id.product_no_view);
		roomListLayout = (LinearLayout) findViewById(R.id.select_room_list_layout);
		seckillTimer=(TimeTextView1) findViewById(R.id.timercount_layout);
		// The cache is matched on the product id as a string, and only the first matching row is
		// bound.
		if (!noCache)
		{
			HashMap<String, Object> where = new HashMap<String, Object>();
			where.put("product_id", String.valueOf(productId));
			List<ProductDetail> pds = productDao.queryByFields(where);
			
			if (pds != null && pds.size() > 0)
			{
				
				productDetail = pds.get(0);
				bindProductDetail(productDetail);
				loadData=true;
			}
			
		}

		// This request runs even after a cache hit, so fresh data can replace the cached view. The
		// boolean passed to the callback is true only when nothing was bound from the cache.
		RequestParams params=new RequestParams(false);
		params.put("product_id", String.valueOf(productId));
		HttpClient.post(context, ApiConfig.productGetUrl, params,
				new ProductDetailCallback(this, (Activity) context,
						loadData?false:true));
	}
	
	@Override
	protected void onResume() {
		// The coin limit is recomputed on every resume because login or VIP state may have changed
		// elsewhere. Flash-sale products skip this, since refreshVipViews handles their tip
		// instead.
		super.onResume();
		if (!isSeckill)
		{
		  // A null detail also takes the else branch and hides the coin layout. Limit choice: a
		  // logged-in VIP gets vip_coin_limit, a logged-in non-VIP gets coin_limit, and a
		  // logged-out user gets vip_coin_limit. The chosen value goes into both text views.
		  if (productDetail != null && productDetail.getCan_use_coin() == 1)
			{
				coinLayout.setVisibility(View.VISIBLE);
				int limit;
				if (ApplicationWeekend.hasSessionId(context))
				{
				  if (ApplicationWeekend.isVip()) {
					   limit=productDetail.getVip_coin_limit();
				     }
				  
				   else {
					  limit=productDetail.getCoin_limit();
				      }
				}
				else {
				   limit=productDetail.getVip_coin_limit();
				}
				coinLimitView.setText(String.format(
						res.getString(R.string.coin_limit), String
								.valueOf(limit)));
				vipCoinLimitView.setText(String.format(
						res.getString(R.string.vip_coin_limit), String
								.valueOf(limit)));
					
			}
			else
			{
				coinLayout.setVisibility(View.GONE);
			}
			
		}
	}
	
	/**
	 * Posts the id to the room type list endpoint, and HotelRoomTypeCallback handles the reply.
	 */
	void requestProductInfo(String id) {
		RequestParams params = new RequestParams(false);
		params.put("product_id", String.valueOf(id));
		HttpClient.post(context, ApiConfig.roomTypeListUrl, params,
				new HotelRoomTypeCallback(this, (Activity) context));
	}
	
	/**
	 * Rows are appended to roomListLayout without clearing it, so each call adds to the rows
	 * already shown.
	 */
	@SuppressLint("InflateParams")
	protected final void addRoomTypes(List<HotelRoomType> roomTypes) {
		for (int j = 0; j < roomTypes.size(); j++)
		{
			View item = LayoutInflater.from(context).inflate(
					R.layout.room_type_item, null);
			ImageView roomThumb = (ImageView) item
					.findViewById(R.id.room_thumb);
			TextView roomNameView = (TextView) item
					.findViewById(R.id.propertry);
			LinearLayout roomPropertyLayout = (LinearLayout) item
					.findViewById(R.id.tagsLayout);
			TextView roomPriceView = (TextView) item
					.findViewById(R.id.price);
			Button btnEnableRoom = (Button) item
					.findViewById(R.id.btn_enable_room);
			
			HotelRoomType roomType = roomTypes.get(j);
			// With no photos both strings stay empty, and the loader receives pickImageVariant("")
			// followed by an empty suffix.
			String imgurl = "";
			List<String> photos=roomType.getPhotos();
			String rsurl="";

			if (photos != null
					&& photos.size() > 0) {
				imgurl =photos.get(0);
				rsurl=AppUtils.resizeImageUrl(imgurl, 720, 320);
			}

			// The photo URL is resized to 720 by 320 before display.
			imageLoader.displayImage(AppUtils.pickImageVariant(imgurl)+ rsurl, roomThumb, options);

			roomNameView.setText(roomType.getRoom_name());
			
			BigDecimal pricVip;
			// VIP users see the VIP price and others see the sale price. A null price hides the
			// price view for that row.
			if (ApplicationWeekend.isVip())
			{
				pricVip=roomType.getVip_sale_price();
			}
			
			else
			{
				pricVip=roomType.getSale_price();
			}
			
			if(pricVip!=null)
			{
				roomPriceView.setText(pricVip.toString());
			}
			else
			{
				roomPriceView.setVisibility(View.GONE);
			}
			// One params object with a 6dp right margin is shared by the three tag views, so the
			// tags sit on a row with equal gaps.
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, AppUtils.dpToPx(context, 6), 0);
			TextView tagItem0 = (TextView)LayoutInflater.from(context).inflate(R.layout.room_tag_item, null);
			tagItem0.setLayoutParams(params);
			// Bed type, breakfast and broadband codes are mapped to display names through
			// StateConst. A null code would throw NullPointerException on intValue().
			tagItem0.setText(StateConst.RoomBedType.valueOf(roomType.getBed_type().intValue()).getName());
			roomPropertyLayout.addView(tagItem0);
			TextView tagItem1 = (TextView)LayoutInflater.from(context).inflate(R.layout.room_tag_item, null);
			tagItem1.setLayoutParams(params);
			tagItem1.setText(StateConst.BreakfastType.valueOf(roomType.getBreakfast().intValue()).getName());
			roomPropertyLayout.addView(tagItem1);
			TextView tagItem2 = (TextView)LayoutInflater.from(context).inflate(R.layout.room_tag_item, null);
			tagItem2.setLayoutParams(params);
			tagItem2.setText(StateConst.BroadbandType.valueOf(roomType.getBroadband().intValue()).getName());
			roomPropertyLayout.addView(tagItem2);
			
			String roomTypeId = roomType.getRoom_type_id().toString();
			
			// Each listener captures its own row's id, room type and button, so a tap books the
			// room it belongs to.
			btnEnableRoom.setOnClickListener(new RoomBookingClickListener(this, roomTypeId, roomType, btnEnableRoom));
			
			// In flash-sale mode a button is enabled only while the sale is running and quota
			// remains. Otherwise its enabled state is left as the layout defines it.
			if (isSeckill) {
				if (seckillAvailable&&quotaCount>0) {// 如果活动进行中
				   btnEnableRoom.setEnabled(true);
				}
				
				roomButton = btnEnableRoom;

			}
			
			// Prices are fetched without a progress dialog so that a later tap can open the order
			// screen straight away.
			if(quotaCount>0)
			{
				requestRoomPrice(btnEnableRoom, roomType, false);
			}
			roomListLayout.addView(item);
		}

	}
	
	/**
	 * There are three cases. Logged out: the coin layout is shown, and a flash sale shows the VIP
	 * tip with a login link instead of the normal limit. Logged in with a flash sale: VIP users
	 * get the coin layout hidden, and non-VIP users get the tip with a join-VIP link. Logged in
	 * without a flash sale: only the tip and the normal limit views are switched, and coinLayout
	 * keeps its visibility.
	 */
	private void refreshVipViews()
	{
		if(!ApplicationWeekend.hasSessionId(context))
        {
			findViewById(R.id.layout_coin_limit).setVisibility(View.VISIBLE);
       	    if(isSeckill)
        	{
       	    	findViewById(R.id.layout_vip_tip).setVisibility(View.VISIBLE);
        		findViewById(R.id.normal_coin_limit_view).setVisibility(View.GONE);
        		
        		findViewById(R.id.join_vip_textview).setOnClickListener(new VipLoginClickListener(this));
        	}
       	    else
       	    {
       	    	findViewById(R.id.layout_vip_tip).setVisibility(View.GONE);
        		findViewById(R.id.normal_coin_limit_view).setVisibility(View.VISIBLE);
       	    }
        	
        }
	  else
	  {
		  if (isSeckill)
		  {
			   if(ApplicationWeekend.isVip())
			   {
				   findViewById(R.id.layout_coin_limit).setVisibility(View.GONE);
				 
			   }
			   else
			   {
				   findViewById(R.id.layout_coin_limit).setVisibility(View.VISIBLE);
				   findViewById(R.id.layout_vip_tip).setVisibility(View.VISIBLE);
	      		   findViewById(R.id.normal_coin_limit_view).setVisibility(View.GONE);
	      		   ((TextView)findViewById(R.id.vip_tip_text_view)).setText("本活动仅限VIP会员参与，立即");
	      		  TextView vipTextView=(TextView) findViewById(R.id.join_vip_textview);
	      		  vipTextView.setText("开通VIP");
	      			vipTextView.setOnClickListener(new JoinVipClickListener(this));
			   }
		  }
		else
		{
			  findViewById(R.id.layout_vip_tip).setVisibility(View.GONE);
  		      findViewById(R.id.normal_coin_limit_view).setVisibility(View.VISIBLE);
		}
		  
	}	
  }

	/**
	 * May run again on the same views, for example with cached data and then fresh data. Tags are
	 * cleared before they are re-added, and the timer is started only if it is not already
	 * running.
	 */
	final void bindProductDetail(ProductDetail productDetail) {
		productsResult = ProductsResult.fromProductDetail(productDetail);
		String rsurl = AppUtils.resizeImageUrl(
				productDetail.getBanner_rsurl(), 720, 405);
		imageLoader.displayImage(AppUtils.pickImageVariant(productDetail.getBanner_rsurl())+ rsurl, bannerImage,
				options);

		productNameView.setText(productDetail.getProduct_name() == null ? ""
				: productDetail.getProduct_name());
		// Stored before the seckill branch so that refreshVipViews and later calls to addRoomTypes
		// see the current quota.
		quotaCount=productDetail.getQuota_count();
		// Any is_seckill value other than 1 is treated as a normal product.
		if (Integer.valueOf(productDetail.getIs_seckill()) == 1)
		{
			isSeckill = true;
			refreshVipViews();
			
			tagsLayout.setVisibility(View.GONE);
			seckillTimer.setVisibility(View.VISIBLE);
			
			String currentTime = productDetail.getCurrent_time();
			String startTime = productDetail.getSeckill_start_time();
			String endTime = productDetail.getSeckill_end_time();
			// The server-supplied current time is passed with the start and end times. The
			// returned flag seeds seckillAvailable until the listener or a login result updates
			// it.
			seckillAvailable = seckillTimer.updateTimes(currentTime, startTime, endTime);
			seckillListener = new HotelSnappStateListener(this);
			seckillTimer.setListener(seckillListener);
			if (!seckillTimer.isRunning()) {
				seckillTimer.run();
			}
		}
		else
		{
			isSeckill = false;
			seckillTimer.setVisibility(View.GONE);

			if (productDetail.getTags() == null) {
				tagsLayout.setVisibility(View.GONE);
			} else {
				tagsLayout.setVisibility(View.VISIBLE);
				tagsLayout.removeAllViews();
				String[] tags = productDetail.getTags().split(",");

				// At most three tags are shown; "a,b,c,d" displays a, b and c.
				for (int i = 0; i < tags.length && i < 3; i++) {
					TextView textView = new TextView(this);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(0, 0, 10, 0);
					textView.setLayoutParams(params);
					textView.setBackgroundResource(R.drawable.product_tag);
					textView.setText(tags[i]);
					tagsLayout.addView(textView);
				}
			}
		}
		
        addressButton.setText(productDetail.getSupplier_address()==null?"":productDetail.getSupplier_address());
        phoneButton.setText(productDetail.getSupplier_phone()==null?"":productDetail.getSupplier_phone());
        
        // Same price rule as the room rows: VIP price for VIP users, otherwise the sale price, and
        // the price block is hidden when the chosen price is null.
        BigDecimal pricVip;
        if (ApplicationWeekend.isVip())
        {
        	pricVip=productDetail.getVip_sale_price() ;
        }
        else
        {
        	pricVip=productDetail.getSale_price();
        }
		
		if(pricVip==null)
		{
			priceLayout.setVisibility(View.GONE);
		}
		else
		{
			priceLayout.setVisibility(View.VISIBLE);
		     priceView.setText(pricVip.toString());
		}
		
		baseTypeView.setText(StateConst.ProductType.value(productDetail.getBase_type())
				.getName());
		// The listener is set before check(radio_01) so the first check reaches it.
		tabGroup.setOnCheckedChangeListener(new ProductDetailTabListener(this));
		tabGroup.check(R.id.radio_01);
		
		
		// Same limit selection as onResume. It also forces the normal limit view visible and the
		// VIP tip hidden, because refreshVipViews is not called for normal products during
		// binding.
		if(!isSeckill)
		{
		  if (productDetail.getCan_use_coin() == 1)
			{
				coinLayout.setVisibility(View.VISIBLE);
				findViewById(R.id.layout_vip_tip).setVisibility(View.GONE);
				findViewById(R.id.normal_coin_limit_view).setVisibility(View.VISIBLE);
				int limit;
				if (ApplicationWeekend.hasSessionId(context)) 
				{
				  
				  if (ApplicationWeekend.isVip()) {
					   limit=productDetail.getVip_coin_limit();
				     }
				  
				   else {
					  limit=productDetail.getCoin_limit();
				      }
				}
				else {
				   limit=productDetail.getVip_coin_limit();
				}
				coinLimitView.setText(String.format(
						res.getString(R.string.coin_limit), String.valueOf(limit)));
				vipCoinLimitView.setText(String.format(
						res.getString(R.string.vip_coin_limit), String.valueOf(limit)));
					
			}
			else
			{
				coinLayout.setVisibility(View.GONE);
			}
			
	   }
		// bringToFront keeps the product number above the banner image in the header.
		productNoView.setText("产品编号：" + productDetail.getProduct_no());
		productNoView.bringToFront();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
       switch (requestCode) {
           case 105:
	             
	            if(resultCode==RESULT_OK)	
	           {
	        	               if(ApplicationWeekend.hasSessionId(context))
	        	               {
	        	                  refreshVipViews(); 
	        	               }
	                           if(isSeckill&& roomButton!=null&&ApplicationWeekend.isVip())
	                           {
	                        	   if (seckillTimer!=null&&seckillTimer.getCurrentState() == TimeTextView1.SnappState.IS_DOING&&quotaCount>0) 
	           	                {
	           		               seckillAvailable = true;
		                         } 
	                        	   else 
	                        	   {
	                        		 seckillAvailable = false;
	           	                 }
	           	                 roomButton.setEnabled(seckillAvailable);
	                           }
	        	                 
	           }
	             
               break;
           default:
               break;
          }	
	}
	
	/**
	 * Requires productDetail to be non-null because its product id goes into the request.
	 * PriceListCallback receives the room type and button so the reply can be tied to that row.
	 */
	final void requestRoomPrice(Button btnEnableRoom, HotelRoomType roomType, boolean showProgress) {
		RequestParams params = new RequestParams(false);
		params.put("product_id", Long.toString(productDetail.getProduct_id()));
		params.put("room_type_id", roomType.getRoom_type_id().toString());

		HttpClient.post(this, ApiConfig.productPriceListUrl, params,
				new PriceListCallback(this, (Activity) context, roomType, btnEnableRoom, showProgress));
	}

	// Shows the empty state when the product does not exist
	void showNoProduct() {
		setTitle("无产品");
		setRight1Button(false);
		setRight2Button(false);
		findViewById(R.id.product_content_layout).setVisibility(View.GONE);
		findViewById(R.id.no_product_layout).setVisibility(View.VISIBLE);
	}

	/**
	 * With no detail loaded it only shows a toast. Otherwise it builds a share link from the
	 * product id and passes it with the product name to showSharePopup.
	 */
	static class ShareButtonClickListener implements View.OnClickListener {
		final ProductHotelDetailActivty activity;

		ShareButtonClickListener(ProductHotelDetailActivty activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			if (this.activity.productDetail == null) {
				ToastUtils.showToast(this.activity.context, "该产品已下架！");
				return;
			}
			String link = "http://m.shop.example/weixin/v3/index.html#/home/detail/danpin/"
					+ this.activity.productDetail.getProduct_id();
			this.activity.showSharePopup(link, this.activity.productDetail.getProduct_name());
		}
	}

	/**
	 * A logged-out user is sent to LoginActivity with trunFlag 200 through startActivity, so
	 * onActivityResult never sees it. A logged-in user toggles the favorite for productId through
	 * FavoriteRequest.
	 */
	static class FavoriteButtonClickListener implements View.OnClickListener {
		final ProductHotelDetailActivty activity;

		FavoriteButtonClickListener(ProductHotelDetailActivty activty) {
			this.activity = activty;
		}

		public void onClick(View v) {
			if (!ApplicationWeekend.hasSessionId(this.activity.context)) {
				Intent intent = new Intent();
				intent.setClass(activity.context, LoginActivity.class);
				intent.putExtra("trunFlag", 200);
				activity.startActivity(intent);
				return;
			}
			String id = Long.toString(this.activity.productId);
			FavoriteRequest.toggleFavorite(id, this.activity.context, new FavoriteToggleListener(this));
		
		}
	}

	/**
	 * Checks run in this order: session, detail and then cached prices. Without a session, login
	 * starts with request code 105. With prices cached, the order screen opens with the detail,
	 * the price list and the room name. Otherwise prices are fetched with progress shown, and this
	 * tap opens nothing.
	 */
	static class RoomBookingClickListener implements View.OnClickListener {
		final ProductHotelDetailActivty activity;
		private final String roomTypeId;
		private final HotelRoomType roomType;
		private final Button roomButton;

		RoomBookingClickListener(ProductHotelDetailActivty activity, String roomTypeId, HotelRoomType roomType, Button roomButton) {
			this.activity = activity;
			this.roomTypeId = roomTypeId;
			this.roomType = roomType;
			this.roomButton = roomButton;
		}

		@Override
		public void onClick(View v) {
			if (!ApplicationWeekend.hasSessionId(this.activity.context)) {
				Intent intent = new Intent();
				intent.setClass(this.activity.context, LoginActivity.class);
				intent.putExtra("trunFlag", 105);
				this.activity.startActivityForResult(intent, 105);
				return;
			}
			if (this.activity.productDetail == null) {
				ToastUtils.showToast(this.activity.context, "未获取到产品详情");
				return;
			}
			List<PriceResult> holder= this.activity.priceListsByRoomType.get(this.roomTypeId);
			if (holder != null && holder.size() > 0) {
				Intent intent = new Intent();
				intent.setClass(this.activity.context, ProductSingleOrderActivty.class);
				intent.putExtra("product", this.activity.productDetail);
				// The cast only succeeds if the stored list object is Serializable at runtime.
				intent.putExtra("price_list", (Serializable) holder);
				intent.putExtra("room_type", this.roomType.getRoom_name());
				this.activity.startActivity(intent);
				return;
			}
			this.activity.requestRoomPrice(this.roomButton, this.roomType, true);
		}
	}

	static class JoinVipClickListener implements View.OnClickListener {
		final ProductHotelDetailActivty activity;

		JoinVipClickListener(ProductHotelDetailActivty activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Opens the join-VIP screen with no result expected, so returning from it goes through
			// onResume and does not refresh the VIP views.
			this.activity.startActivity(new Intent(this.activity.context, JoinVipActivity.class));
		}
	}

	static class VipLoginClickListener implements View.OnClickListener {
		final ProductHotelDetailActivty activity;

		VipLoginClickListener(ProductHotelDetailActivty activity) {
			this.activity = activity;
		}

		/**
		 * Attached to the join link in the logged-out flash-sale tip. It starts login with request
		 * code 105 so that onActivityResult can refresh the views, and a user who already has a
		 * session sees a toast.
		 */
		public void onClick(View v) {
			if (!ApplicationWeekend.hasSessionId(this.activity.context)) {
				Intent intent = new Intent();
				intent.setClass(this.activity.context, LoginActivity.class);
				intent.putExtra("trunFlag", 105);
				this.activity.startActivityForResult(intent, 105);
				return;
			}
			ToastUtils.showToast(this.activity.context, "您已登录！");
		}
	}

	/**
	 * One handler shared by several views, dispatched on the clicked view's id. Ids not listed do
	 * nothing.
	 */
	static class ClickListener implements View.OnClickListener {
		final ProductHotelDetailActivty activity;

		ClickListener(ProductHotelDetailActivty activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			switch (v.getId()) {
			default:
				break;
			case R.id.address_btn:
				if (this.activity.productDetail != null
						&& this.activity.productDetail.getCoordinate() != null
						&& !this.activity.productDetail.getCoordinate().equals("")) {
					intent.setClass(this.activity.context, LocationActivity.class);
					// The coordinate is read as "lng,lat": "116.4,39.9" gives lng 116.4 and lat
					// 39.9. A value without a comma would fail on index 1.
					String[] arrayOfString = StringUtils.split(this.activity.productDetail.getCoordinate(), ",");
					intent.putExtra("lat", arrayOfString[1]);
					intent.putExtra("lng", arrayOfString[0]);
					intent.putExtra("address", this.activity.productDetail.getSupplier_address());
					this.activity.startActivity(intent);
				} else {
					ToastUtils.showToast(this.activity.context, "地址为空");
				}
				break;
			case R.id.btn_phone_number:
				if (this.activity.productDetail != null
						&& !StringUtils.isBlank(this.activity.productDetail.getSupplier_phone())) {
					// The DIAL action opens the dialer with the number filled in and does not
					// place the call. A blank phone number does nothing.
					intent.setAction("android.intent.action.DIAL");
					intent.setData(Uri.parse("tel:" + this.activity.productDetail.getSupplier_phone()));
					this.activity.context.startActivity(intent);
				}
				break;
			// Starts login with request code 105 when there is no session, so the result flows
			// into onActivityResult; a logged-in user sees a toast.
			case R.id.tv_seckill_login:
				if (!ApplicationWeekend.hasSessionId(this.activity.context)) {
					intent.setClass(this.activity.context, LoginActivity.class);
					intent.putExtra("trunFlag", 105);
					this.activity.startActivityForResult(intent, 105);
					break;
				}
				ToastUtils.showToast(this.activity.context, "您已登录！");
				break;
			}
		}
	}
}
