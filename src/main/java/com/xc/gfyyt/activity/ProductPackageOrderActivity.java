/*
 * Collects and submits an order for a product package: one row per package item with a date
 * button, a quantity stepper, optional coin deduction, contact fields and a phone-code login for
 * guests. onCreate builds the rows and picks one "price date" button (the hotel row when has_hotel
 * is set, otherwise the first row) into firstDateButton; every other row goes into
 * productDateButtons. Date pickers return through onActivityResult request 100 into whichever
 * button dateButton points at. updateTotal turns selectedPrice, the quantity and any coins into
 * totalPrice and payPrice. subOrders sends these as orders[0] plus one entry per package item, and
 * handleOrderResult routes on the returned pay_state.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.AddAndSubView;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.ColumnLoader;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.LoginViewHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.utils.ValidateUtils;
import com.xc.gfyyt.vo.CircusDataResult;
import com.xc.gfyyt.vo.ContactsVo;
import com.xc.gfyyt.vo.LoginResult;
import com.xc.gfyyt.vo.PackageDetail;
import com.xc.gfyyt.vo.PlaceTradeResult;
import com.xc.gfyyt.vo.PriceResult;
import com.xc.gfyyt.vo.ProductDetail;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 订单填写
 */
public class ProductPackageOrderActivity extends DetailActivity {

    AddAndSubView oepopleView;
	private LinearLayout bottomBarLayout;
	Button bottomOrder;
	private TextView packageName;
	private TextView packagePrice;
	private LinearLayout loginLayout;
	private LinearLayout hasLoginLayout;
	private Button loginBtn;
	EditText contactName;
	EditText contactTel;
	private TextView tabletByComent;
	private LinearLayout packageProductLayout;
	Button dateButton;
	TextView totalPriceText;
	private Button contactInfoBtn;
	/**
	 * coinPrice is the per-unit coin deduction and maxCoin its ceiling in updateTotal; coinLimit
	 * is chosen in onCreate from the VIP or regular limit.
	 */
	int coinPrice;
	int coinLimit;
	int maxCoin;
	CheckBox agreeCheck;
	CheckBox numCheck;
	TextView coinPriceT;
	Button submitLogin;
	TextView mPhone;
	EditText mCode;
	LinearLayout codeLayout;
	TextView codeLayoutTime;
	ImageView codeImage;
	LinearLayout extraLayout;
	/**
	 * Sent as the token argument only by the submit-time register call (mode 1); the get-code call
	 * passes an empty string instead.
	 */
	public String token;
	/**
	 * Passed to both LoginViewHelper.requestRegister calls; resetSendTime sets it back to zero.
	 */
	long sendTime;
	LoginResult.PartnerType defaultPartnerType;
	private TextView mTermsOfService;
	ProductDetail productDetail;
	PackageDetail packageDetail;
	private boolean hasHotel;
	/**
	 * Date button that sets the package price. Its text is sent as tour_date for the package line
	 * and its own row, and as the hotel check-in day.
	 */
	Button firstDateButton;
	/**
	 * Replaced in onCreate by packageDetail.getPackagelist(); its order fixes the orders[1..n]
	 * indices in subOrders.
	 */
	List<ProductDetail> packageProducts = new ArrayList<ProductDetail>();
	/**
	 * Holds every row except the price-date row. Submit requires each of these buttons to hold a
	 * valid date, and subOrders reads its text as that item's tour_date.
	 */
	Map<ProductDetail, Button> productDateButtons = new HashMap<ProductDetail, Button>();
	/**
	 * 所有可选套餐时间价格 
	 */
	List<PriceResult> priceList = new ArrayList<PriceResult>();
	/**
	 * Starts as the first entry of priceList. updateTotal, the date listeners and subOrders all
	 * read it, so a null here blocks pricing and submission.
	 */
	PriceResult selectedPrice;
	List<LoginResult.PartnerType> partnerTypes = new ArrayList<LoginResult.PartnerType>();
	/**
	 * Unit price for one package: the VIP sale price when ApplicationWeekend.isVip(), otherwise
	 * the regular sale price.
	 */
	BigDecimal salePrice;
	boolean circusRequired;//是否需要大马戏
	CircusDataResult circusData;
	private ClickListener clickListener;
	/**
	 * While true, taps on the get-code button are ignored, so a second code request cannot start.
	 */
	boolean codeSending;//验证码发送中
	/**
	 * totalPrice and payPrice are only assigned in updateTotal; subOrders sends them as they
	 * stand.
	 */
	String totalPrice;
	String payPrice;
	private TextView totalText;

    @SuppressLint("HandlerLeak")
	Handler handler = new PackageOrderCountdownHandler(this);
	
	Runnable countdownTask = new PackageOrderCountdownRunnable(this);

    /**
     * Static setters used by the helper listener and callback classes, which hold a reference to
     * this activity instead of being inner classes.
     */
    static void resetSendTime(ProductPackageOrderActivity activity) {
        activity.sendTime = 0L;
    }

    static void markCircusRequired(ProductPackageOrderActivity activity) {
        activity.circusRequired = true;
    }
   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ticket_order_activity);
        clickListener = new ClickListener(this);
        // Both extras must be present, because the code below dereferences packageDetail and
        // productDetail without a null check.
        packageDetail = (PackageDetail)getIntent().getSerializableExtra("package_detail");
        productDetail = (ProductDetail)getIntent().getSerializableExtra("product");
        hasHotel = getIntent().getBooleanExtra("has_hotel", false);

        setTitle("订单填写");
        oepopleView=(AddAndSubView)findViewById(R.id.addSubView);
        oepopleView.init();
        
        oepopleView.setButtonClickInterface(new OrderNumListener(this));
        // The stepper's upper bound is the product's quota_count.
        oepopleView.setMaxNun(productDetail.getQuota_count());
       
        bottomBarLayout=(LinearLayout)findViewById(R.id.ticket_order_bottom);
        bottomOrder=(Button) bottomBarLayout.findViewById(R.id.submit_order);
        bottomOrder.setOnClickListener(clickListener);
        
        packageName=(TextView)findViewById(R.id.tkd_order_text);
        packagePrice=(TextView)findViewById(R.id.price_text);
        loginLayout=(LinearLayout)findViewById(R.id.login_layout);
        hasLoginLayout=(LinearLayout)findViewById(R.id.coin_layout);
        loginBtn=(Button) findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(clickListener);
        contactName=(EditText)findViewById(R.id.contact_name);
        contactTel=(EditText)findViewById(R.id.contact_tel);
        tabletByComent=(TextView)findViewById(R.id.ticket_byExplaining);
        packageProductLayout=(LinearLayout)findViewById(R.id.product_by_date);
        totalText=(TextView)findViewById(R.id.all_price_text);
        totalPriceText=(TextView)bottomBarLayout.findViewById(R.id.price);
        contactInfoBtn=((Button) findViewById(R.id.contancts_item));
        contactInfoBtn.setOnClickListener(clickListener);
        packageName.setText(packageDetail.getName());
        int adultNum = packageDetail.getAdult_num();
        int childNum = packageDetail.getChild_num();
        // The note lists only non-zero counts. For example, adult 2 and child 1 gives
        // "（本套餐每份适用2成人1儿童）", and adult 2 with child 0 gives "（本套餐每份适用2成人）".
        if(adultNum == 0 && childNum == 0){
        	tabletByComent.setText("");
        }else {
        	StringBuilder noteBuilder = new StringBuilder();
            noteBuilder.append("（本套餐每份适用");
            noteBuilder.append(adultNum > 0 ? adultNum + "成人" : "");
            noteBuilder.append(childNum > 0 ? childNum + "儿童" : "");
            noteBuilder.append("）");
            tabletByComent.setText(noteBuilder.toString());
        }
        packageProducts = packageDetail.getPackagelist();

        boolean titleShow = false;
        // Builds one inflated row per package item. Hotel rows are inserted at index 0, so they
        // show above the attraction rows, which are appended in list order.
        for(int i = 0; packageProducts != null &&i < packageProducts.size(); i++){
        	 boolean isHotel = false;
        	final ProductDetail info = packageProducts.get(i);
        	 View childView = LayoutInflater.from(context).inflate(R.layout.ticket_order_item_layout, null);
             LinearLayout itemLayout = (LinearLayout)childView.findViewById(R.id.ticket_order_layout);
             TextView itemName = (TextView)childView.findViewById(R.id.text);
             TextView itemPrice=(TextView)childView.findViewById(R.id.tv_product_name);
             TextView itemPackage = (TextView)childView.findViewById(R.id.package_text);
             ImageView itemLogo = (ImageView)childView.findViewById(R.id.logo);
             TextView itemDesc = (TextView)childView.findViewById(R.id.desc);
             TextView itemName1 = (TextView)childView.findViewById(R.id.text1);
             Button dateLayoutBtn = (Button)childView.findViewById(R.id.calendaBtn);
             Button visitDateChange = (Button)childView.findViewById(R.id.visitDateChange);
             if("hotel".equals(info.getBase_type())){
              itemLayout.setVisibility(View.GONE);
              itemName.setText("选择酒店入住日期");
              itemPackage.setText(info.getSupplier_name());
              itemPrice.setText(info.getProduct_name());
              itemDesc.setText("1间");
              dateLayoutBtn.setText("选择入住日期");
              itemLogo.setImageResource(R.drawable.ic_hotel);
              itemName1.setVisibility(View.VISIBLE);
              isHotel = true;
              packageProductLayout.addView(childView, 0);
             }else{
              // Only the first non-hotel row keeps its heading visible; titleShow hides the
              // heading on every later one, and the check below sets the text only when it is
              // still visible.
              if(titleShow){
               itemName.setVisibility(View.GONE);
              }
              titleShow = true;
              itemLayout.setVisibility(View.GONE);
              itemName1.setVisibility(View.VISIBLE);
              itemName1.setText("游玩日期");
              if(itemName.getVisibility() == View.VISIBLE){
               itemName.setText("选择景点游玩日期");
              }
            	                    
              itemPackage.setText(info.getSupplier_name());
              itemPrice.setText(info.getProduct_name());
              Integer num = info.getTicket_count();
              if(num != null){
               // Ticket items are counted in 张, other types in 份. A null count leaves the layout's
               // default text.
               itemDesc.setText("ticket".equals(info.getBase_type()) ? num.toString() + "张" : num.toString() + "份");
              }
              dateLayoutBtn.setText("选择游玩日期");
              // Only items whose origin is "2" get the OrderTextWatcher, which receives the
              // visit-date button and the hidden item layout along with the row's date button.
              if("2".equals(info.getOrigin())){
               dateLayoutBtn.addTextChangedListener(new OrderTextWatcher(this, info, visitDateChange, dateLayoutBtn, itemLayout));
              }
              
              if(!"food".equals(info.getBase_type())){
               itemLogo.setImageResource(R.drawable.ic_park_visit);
              }else{
               itemLogo.setImageResource(R.drawable.ic_food_order);
              }
              packageProductLayout.addView(childView);
             }

        	 // Picks the price-date row. Without a hotel it is the row at index 0; with a hotel it
        	 // is each hotel row. If several rows qualify, the last one overwrites
        	 // firstDateButton. If has_hotel is true but no item is a hotel, firstDateButton stays
        	 // null.
        	 boolean isHotelDate = false;
        		if(!hasHotel && i == 0){
        		isHotelDate = true;
        	}
        	if(hasHotel && isHotel){
        		isHotelDate = true;
        	}
        	dateLayoutBtn.setOnClickListener(new DateClickListener(this, isHotelDate, info, dateLayoutBtn));
        	
        	//首个日期按钮决定套餐价格，其余按钮需单独校验
        	if(isHotelDate){
        		firstDateButton = dateLayoutBtn;
        		firstDateButton.addTextChangedListener(new ProductDateWatcher(this, info));
        	}else{
        		productDateButtons.put(info, dateLayoutBtn);
        	}
        }
       
        agreeCheck=(CheckBox)findViewById(R.id.agree_checkBox);
        agreeCheck.setOnCheckedChangeListener(new AgreementCheckListener(this));
        numCheck=(CheckBox)findViewById(R.id.select_use_num);
        numCheck.setOnCheckedChangeListener(new NumCheckListener(this));
        coinPriceT=(TextView)findViewById(R.id.use_coing_price);
        LinearLayout quickLoginLayout = (LinearLayout)findViewById(R.id.layout_login);
        submitLogin=(Button)quickLoginLayout.findViewById(R.id.btn_get_code);
        submitLogin.setOnClickListener(clickListener);
        mPhone=(TextView)quickLoginLayout.findViewById(R.id.edit_num_phone);
        mCode=(EditText)quickLoginLayout.findViewById(R.id.edit_num_code);
        codeLayout=(LinearLayout)quickLoginLayout.findViewById(R.id.code_layout);
        codeLayoutTime=(TextView)quickLoginLayout.findViewById(R.id.try_get_text);
        codeImage=(ImageView)quickLoginLayout.findViewById(R.id.code_layout_image);
        extraLayout=(LinearLayout)quickLoginLayout.findViewById(R.id.extra_layout);
        extraLayout.setVisibility(View.GONE);

        mPhone.addTextChangedListener(new PhoneTextWatcher(this));
        mCode.addTextChangedListener(new CodeTextWatcher(this));
        mTermsOfService=(TextView)findViewById(R.id.terms_of_service);
        mTermsOfService.setOnClickListener(clickListener);
        findViewById(R.id.coupon_text).setOnClickListener(clickListener);
        
        // The intent must supply a non-empty list, because get(0) is taken from it further down.
        priceList = (List<PriceResult>)getIntent().getSerializableExtra("package_price_list");
        if(ApplicationWeekend.getMember() != null){
			  if(StringUtils.isEmpty(contactName.getText().toString())){
				  contactName.setText(ApplicationWeekend.getMember().getUser_name());
			  }
			  if(StringUtils.isEmpty(contactTel.getText().toString())){
				  contactTel.setText(ApplicationWeekend.getMember().getMobile());
			  }
		}
        
        // Submit starts enabled only for a logged-in member who has already ticked the agreement.
        if(ApplicationWeekend.getMember() != null && agreeCheck.isChecked()){
			  bottomOrder.setEnabled(true);
		}else{
			bottomOrder.setEnabled(false);
		}
		// With a session, the coin section appears only when can_use_coin is 1, and the member's
		// coin info is then fetched through PackageOrderCoinCallback. Without a session, the guest
		// login block is shown and submit stays disabled.
		if(ApplicationWeekend.hasSessionId(context)){
			loginLayout.setVisibility(View.GONE);
			if(productDetail.getCan_use_coin() == 1){
				hasLoginLayout.setVisibility(View.VISIBLE);
				coinLimit = ApplicationWeekend.isVip() ? productDetail.getVip_coin_limit() : productDetail.getCoin_limit();
				RequestParams params = new RequestParams(true);
				params.put("yooyo_sessid", ApplicationWeekend.getSessionId(context));
				HttpClient.post(this, ApiConfig.memberCoinInfoUrl, params, new PackageOrderCoinCallback(this, (Activity) context));
			}else{
				hasLoginLayout.setVisibility(View.GONE);
			}
		}else{
			loginLayout.setVisibility(View.VISIBLE);
			hasLoginLayout.setVisibility(View.GONE);
			bottomOrder.setEnabled(false);
		}
		
		// Defaults to the first price entry and shows its date part (the first 10 characters of
		// sell_date). Setting that text also triggers the ProductDateWatcher on firstDateButton.
		selectedPrice = priceList.get(0);
		  salePrice = ApplicationWeekend.isVip() ? selectedPrice.getVip_sale_price() : selectedPrice.getSale_price();
		  packagePrice.setText(salePrice.toString());
    	  if(firstDateButton != null){
    		  firstDateButton.setText(selectedPrice.getSell_date().substring(0, 10));
    	  }
    }

	@Override
	protected void onResume() {
		
		super.onResume();
	}

	/**
	 * Recomputes prices for a quantity of num. Example: salePrice 199.00, num 2, coinPrice 10,
	 * maxCoin 15. The coins come to 20 and are capped at 15, totalPrice is 398.00 and payPrice is
	 * 383.00. Coins count only while numCheck is both visible and checked; otherwise the deduction
	 * is zero.
	 */
	final void updateTotal(int num){
		  if(selectedPrice == null){
	        	bottomOrder.setEnabled(false);
	        	ToastUtils.showToast(context, "获取价格失败");
	        	return;
	        }
		  // This can only disable submit. Re-enabling it is left to the agreement and login paths.
		  if(!agreeCheck.isChecked()){
			  bottomOrder.setEnabled(false);
		  }
		  
		  salePrice = ApplicationWeekend.isVip() ? selectedPrice.getVip_sale_price() : selectedPrice.getSale_price();
		  packagePrice.setText(salePrice.toString());
		  BigDecimal coinCheckPrice = new BigDecimal(0) ;
		  if(numCheck.getVisibility() == View.VISIBLE && numCheck.isChecked()){
			  coinCheckPrice = new BigDecimal(String.valueOf(coinPrice)).multiply(new BigDecimal(num));
			  // The cap compares the integer part of the coin amount with maxCoin.
			  if(coinCheckPrice.intValue() > maxCoin){
				  coinCheckPrice = new BigDecimal(maxCoin);
			  }
			  coinPriceT.setText(coinCheckPrice.toString());
		  }
		  
		  totalPrice = salePrice.multiply(new BigDecimal(num)).toString();
	  	totalText.setText(AppUtils.formatDecimal(totalPrice));
	  	  payPrice = salePrice.multiply(new BigDecimal(num)).subtract(coinCheckPrice).toString();
	      totalPriceText.setText(AppUtils.formatDecimal(payPrice));
	  }

	/**
	 * Returns the first entry whose date part, parsed by AppUtils.parseDate, compares equal to
	 * date, or null when none does. Every sell_date needs at least 10 characters for the
	 * substring.
	 */
	static PriceResult findPriceByDate(String date, List<PriceResult> list) {
		  Calendar calendar = AppUtils.parseDate(date);
		  for(int i = 0; i < list.size(); i ++) {
			  PriceResult price = list.get(i);
			  if(AppUtils.parseDate(price.getSell_date().substring(0, 10)).compareTo(calendar) == 0) {
				  return price;
			  }
		  }
		  return null;
	  }

	static void loadCircusInfo(ProductPackageOrderActivity activity, ProductDetail detail, Button dateButton, Button visitDateButton,
			LinearLayout itemLayout) {
		  // Without a valid visit date on visitDateButton it only shows a toast and sends no
		  // request. Otherwise it posts product_id and tour_date, and CircusInfoCallback receives
		  // the row layout and date button.
		  RequestParams params = new RequestParams(false);
		  params.put("product_id", Long.toString(detail.getProduct_id()));
		  String tourDate = visitDateButton.getText().toString();
		  if(!AppUtils.isValidDate(tourDate)) {
			  ToastUtils.showToast(activity.context, "请选择入园时间");
		  } else {
			  params.put("tour_date", tourDate);
			  HttpClient.post(activity, ApiConfig.productCircusGetUrl, params,
					  new CircusInfoCallback(activity, (Activity) activity.context, itemLayout, dateButton));
		  }
	  }

	/**
	 * 只保留日期在价格表中的候选价格
	 */
	static List<PriceResult> filterAvailablePrices(List<PriceResult> priceList, List<PriceResult> candidates) {
		  // Builds the set of available date parts from priceList, trimming dates longer than 10
		  // characters. It then keeps candidates in their original order when their date part is
		  // in that set.
		  List<String> sellDateList = new ArrayList<String>();
		  for(int i = 0; i < priceList.size(); i ++) {
			  String sellDate = priceList.get(i).getSell_date();
			  if(sellDate.length() > 10) {
				  sellDate = sellDate.substring(0, 10);
			  }
			  sellDateList.add(sellDate);
		  }
		  List<PriceResult> selectPriceList = new ArrayList<PriceResult>();
		  for(int i = 0; i < candidates.size(); i ++) {
			  if(sellDateList.contains(candidates.get(i).getSell_date().substring(0, 10))) {
				  selectPriceList.add(candidates.get(i));
			  }
		  }
		  return selectPriceList;
	  }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 100:
			if (resultCode == RESULT_OK && data != null) {
				// Request 100 writes the picked date into whichever button the last
				// DateClickListener stored in dateButton, and marks it in green.
				String date = data.getStringExtra("date");
				if (date != null && dateButton != null) {
					dateButton.setTextColor(Color.parseColor("#5EB462"));
					dateButton.setText(date);
				}
			}
			break;
		case 102:
			if (resultCode == RESULT_OK && data != null) {
				List<ContactsVo> contacts = (List<ContactsVo>) data.getSerializableExtra("contacts");
				if (contacts != null) {
					// Only the first returned contact is used, for both the name and the mobile
					// fields.
					ContactsVo contact = contacts.get(0);
					contactName.setText(contact.getName());
					contactTel.setText(contact.getMobile());
				}
			}
			break;
		case 105:
			// After the login screen returns OK, the totals are recomputed for the current
			// quantity. Through the fall-through, a "sure" extra in the same result also sets the
			// agreement box.
			if (resultCode == RESULT_OK) {
				updateTotal(oepopleView.getNum());
			}
			// 没有 break，继续执行 106 的处理
		case 106:
			if (resultCode == RESULT_OK && data != null) {
				boolean sure = data.getBooleanExtra("sure", false);
				agreeCheck.setChecked(sure);
			}
			break;
		default:
			break;
		}
	}

	/**
     * 提交订单
     */
    static void subOrders(ProductPackageOrderActivity activity){
    	 // Sends the package itself as orders[0], using selectedPrice's price_id as team_id and
    	 // the package id as route_team_type_id, then one orders[i+1] per package item. For
    	 // example, two items give orders[0], orders[1] and orders[2], each carrying the same
    	 // count, total and pay price.
    	 RequestParams params = new RequestParams(true);
    	 String firstDate = activity.firstDateButton.getText().toString();
    	 Long packagePriceId = activity.selectedPrice.getPrice_id();
    	 // A price entry without an id stops submission before anything is sent.
    	 if(packagePriceId == null) {
    		 ToastUtils.showToast(activity.context, "请选择出游日期");
    		 return;
    	 }
    	 params.put("yooyo_sessid", ApplicationWeekend.getSessionId(activity.context));
    	 params.put("total_price", activity.totalPrice);
    	 params.put("pay_price", activity.payPrice);
    	 params.put("system_code", "yooyo_weekend");
    	 params.put("order_source", "1");
    	 params.put("receiver_name", activity.contactName.getText().toString());
    	 params.put("receiver_mobile", activity.contactTel.getText().toString());
 		 params.put("link_man_name", activity.contactName.getText().toString());
 		 params.put("link_man_mobile", activity.contactTel.getText().toString());
 		 params.put("pack", "0");
 		params.put("tour_date", firstDate);
 		 params.put("trade_name", activity.packageDetail.getName());
 		params.put("buyer_uuid", ApplicationWeekend.getMember().getYooyo_uid());
 		 params.put("occasion_id", "500");
 		
 		 // The deduction sent is the coin amount currently shown on screen, and only while the
 		 // coin box is checked.
 		 if(activity.numCheck.isChecked()) {
 			 params.put("deductibleCoin", activity.coinPriceT.getText().toString());
 		 }
 		 params.put("orders[0].product_id",activity.productDetail.getProduct_id() + "" );
 		 params.put("orders[0].team_id", packagePriceId.toString());
 		 params.put("orders[0].route_team_type_id", activity.packageDetail.getId().toString());
 		 params.put("orders[0].pay_price", activity.payPrice);
 		 params.put("orders[0].total_price", activity.totalPrice);
 		 params.put("orders[0].product_sale_price", activity.salePrice.toString());
 		 params.put("orders[0].order_count", Integer.toString(activity.oepopleView.getNum()));
 		 params.put("orders[0].tour_date", firstDate);

 		 for(int i = 0; i < activity.packageProducts.size(); i ++) {
 			 ProductDetail detail = activity.packageProducts.get(i);
 			 params.put("orders[" + (i + 1) + "].product_id", detail.getProduct_id() + "" );
 			 params.put("orders[" + (i + 1) + "].order_count",  Integer.toString(activity.oepopleView.getNum()));
			 params.put("orders[" + (i + 1) + "].pay_price", activity.payPrice);
    		 params.put("orders[" + (i + 1) + "].total_price", activity.totalPrice);
    		 params.put("orders[" + (i + 1) + "].product_sale_price", activity.salePrice.toString());
    		 
    		 if("hotel".equals(detail.getBase_type())) {
    			 // A hotel line needs a priceList entry for firstDate to supply room_type_id.
    			 // Check-out is check-in plus one day, so each order books one night.
    			 PriceResult price = findPriceByDate(firstDate, activity.priceList);
    			 params.put("orders[" + (i + 1) + "].room_type_id", price.getRoom_type_id().toString());
    			 params.put("orders[" + (i + 1) + "].check_in_time", firstDate);
    			 Calendar calendar = AppUtils.parseDate(firstDate);
    			 calendar.add(Calendar.DATE, 1);
    			 String check_out_date = AppUtils.formatDate(calendar);
    			 params.put("orders[" + (i + 1) + "].check_out_time", check_out_date);
        		 
    		 } else {
    			 // The price-date row is not in productDateButtons, so a null button there means
    			 // this item uses firstDate.
    			 Button rowDateButton = activity.productDateButtons.get(detail);
    			 params.put("orders[" + (i + 1) + "].tour_date", rowDateButton != null ? rowDateButton.getText().toString() : firstDate);
    			 // Circus session fields are attached only to origin "2" items, and only once
    			 // circusData has been set.
    			 if("2".equals(detail.getOrigin())) {
    				 if(activity.circusData != null) {
						params.put("orders[" + (i + 1) + "].actId", activity.circusData.getAct_id());
						params.put("orders[" + (i + 1) + "].actBegin", activity.circusData.getBegin());
						params.put("orders[" + (i + 1) + "].actEnd", activity.circusData.getEnd());
    				 }
    			 }
    		 }
    	 }
    	 
   	   HttpClient.post(activity, ApiConfig.tradeAddUrl, params, new OrderErrorCallback(activity, (Activity)activity.context));
	}

    /**
     * Ignores a null or empty response. On success it opens OrderConfirmActivity for pay_state 0
     * and PaySuccessActivity for 2. For 1 it opens PayForActivity if the displayed pay amount is
     * above zero, otherwise PaySuccessActivity marked "NoPayPrice". The order screen is then
     * finished.
     */
    static void handleOrderResult(ProductPackageOrderActivity activity, String response) {
    	if(response != null && !response.equals("")) {
    		RestResult result = (RestResult) JsonHelper.fromJson(response, new PackageOrderPlaceTradeResultType(activity).getType());
    		if(!result.isFailed()) {
    			PlaceTradeResult trade = (PlaceTradeResult) result.getData();
    			if(trade != null) {
    				Intent intent = new Intent();
    				if(trade.getPay_state().intValue() == 0) {
    					intent.putExtra("trade", trade);
    					intent.setClass(activity.context, OrderConfirmActivity.class);
    				} else if(trade.getPay_state().intValue() == 1) {
    					// The amount passed on is the formatted text shown in the bottom bar, not
    					// the raw payPrice string.
    					String payText = activity.totalPriceText.getText().toString();
    					intent.putExtra("trade", trade);
    					if(payText != null && Double.parseDouble(payText) > 0.0) {
    						intent.putExtra("product_name", activity.packageDetail.getName());
    						intent.putExtra("num", activity.oepopleView.getNum());
    						intent.putExtra("total_price", payText);
    						intent.setClass(activity.context, PayForActivity.class);
    					} else {
    						intent.putExtra("from", "NoPayPrice");
    						intent.setClass(activity.context, PaySuccessActivity.class);
    					}
    				} else if(trade.getPay_state().intValue() == 2) {
    					intent.putExtra("trade", trade);
    					intent.setClass(activity.context, PaySuccessActivity.class);
    				}
    				activity.startActivity(intent);
    				activity.finish();
    			}
    		} else {
    			activity.onResume();
    			// A mapped error code message takes precedence over the server's ret_msg.
    			String message = result.getError_code() != null ? AppUtils.getErrorMessage(result.getError_code())
    					: result.getRet_msg();
    			ToastUtils.showToast(activity.context, message);
    		}
    	}
    }
   
	/**
	 * 点击监听器
	 */
	static class ClickListener implements View.OnClickListener {
		final ProductPackageOrderActivity activity;

		ClickListener(ProductPackageOrderActivity activity) {
			this.activity = activity;
		}

		@SuppressLint("SimpleDateFormat")
		@Override
		public void onClick(View v) {
			  // Submit checks run in this order: the price date is valid, a price is selected,
			  // every other row has a date, a circus session is chosen when one is required, and
			  // the contact name and mobile are filled in. Then a member submits directly, while a
			  // guest first registers with a phone code through PackageOrderLoginCallback.
			  Intent intent = new Intent();
			  switch(v.getId()) {
			  case R.id.submit_order:
				  if(!AppUtils.isValidDate(activity.firstDateButton.getText().toString())){
	           	 ToastUtils.showToast(activity.context, "请选择第一个产品日期");
	           	 break;
	            }
				  if(activity.selectedPrice == null) {
					  ToastUtils.showToast(activity.context, "所选日期无效");
					  break;
				  }
			  
				  Iterator<Map.Entry<ProductDetail, Button>> it = activity.productDateButtons.entrySet().iterator();
	        	 while(it.hasNext()){
	        		 Map.Entry<ProductDetail, Button> entry = it.next();
	        		 if(!AppUtils.isValidDate(entry.getValue().getText().toString())){
	        			 ToastUtils.showToast(activity.context, "请选择'" +entry.getKey().getProduct_name() + "'日期");
	        			 return;
	        		 }
	        	 }
            
	             if(activity.circusRequired) {//需要大马戏场次
	            	 if(activity.circusData == null) {
	            		 ToastUtils.showToast(activity.context, "请选择大马戏场次");
	            		 break;
	            	 }
	            }
			  
				  if(StringUtils.isEmpty(activity.contactName.getText().toString())){
	               	 ToastUtils.showToast(activity.context, "请输入联系人姓名");
	               	 break;
	               }
	             if(StringUtils.isEmpty(activity.contactTel.getText().toString()) || !ValidateUtils.isMobile(activity.contactTel.getText().toString())){
	               	 ToastUtils.showToast(activity.context, "请输入正确的联系人手机号");
	               	 break;
	               }
	             if(ApplicationWeekend.getMember() != null){//已经登陆
	            	 ProductPackageOrderActivity.subOrders(activity);
	            }else{
	            	 if(!ValidateUtils.isMobile(activity.mPhone.getText().toString())){
	            		 ToastUtils.showToast(activity.context,"请输入正确的手机号");
	            		 break;
	            	 }
	            	 // Mode 1 sends the typed code and the stored token together with the guest's
	            	 // phone number.
	            	 LoginViewHelper.requestRegister(activity.context, new PackageOrderLoginCallback(activity), activity.mPhone.getText().toString(), activity.codeLayout, activity.codeLayoutTime, activity.res, activity.codeImage, 1, activity.mCode.getText().toString(), activity.token, activity.sendTime);
	              }

				  break;
			  // Mode 3 requests a code and passes an empty token.
			  case R.id.btn_get_code://获取验证码
				  if(!activity.codeSending) {
					  LoginViewHelper.requestRegister(activity.context, new PackageOrderLoginCallback(activity), activity.mPhone.getText().toString(), activity.codeLayout, activity.codeLayoutTime, activity.res, activity.codeImage, 3, activity.mCode.getText().toString(), "", activity.sendTime);
				  
				  }
				  break;
			  case R.id.login_btn:
				  intent.setClass(activity.context, LoginActivity.class);
		          // The request code 105 makes onActivityResult recompute totals after login.
		          intent.putExtra("trunFlag", 105);
		          activity.startActivityForResult(intent, 105);
				  break;
			  case R.id.contancts_item:
				  // The contact picker needs a session; its result comes back as request 102.
				  if(!ApplicationWeekend.hasSessionId(activity.context)){
		        		ToastUtils.showToast(activity.context, "请先登录");
		        		break;
		        	}
		            intent.setClass(activity.context, SelectCommonInfoActivity.class);
		            intent.putExtra("type", 1);
		            intent.putExtra("title", "选择联系人");
		            activity.startActivityForResult(intent, 102);
				  break;
			  case R.id.terms_of_service:
				  // The terms text is loaded asynchronously; TermsCallback receives this listener
				  // and the same intent object.
				  ColumnLoader.loadColumn(activity.context, "5110000", new TermsCallback(this, intent));
			  
				  break;
			  case R.id.coupon_text:
				  // No request is made: any tap only shows the invalid-code toast.
				  ToastUtils.showToast(activity.context, "该优惠码无效！");
				  break;
			  default:
				  break;
			  }
		}
	
	}

	/**
	 * Opens the right date choice for one row. The price-date row always uses the full price list;
	 * other rows are limited by the item's ticket_use_mode, counted from the selected package
	 * date.
	 */
	static class DateClickListener implements View.OnClickListener {
		final ProductPackageOrderActivity activity;

		@Override
	    public void onClick(View v) {
	  	  // Non-price-date rows need the price date first. Every row needs a non-empty price list
	  	  // and a selected price before anything opens.
	  	  if(!hotelFlag && !AppUtils.isValidDate(activity.firstDateButton.getText().toString())){
	  		  ToastUtils.showToast(activity.context, "请选择第一个产品日期");
	  		  return;
	  	  }else if(activity.priceList == null || activity.priceList.size() == 0){
	        	ToastUtils.showToast(activity.context, "无套餐日期价格");
	        	return;
	        }
	  	  else if(activity.selectedPrice == null) {
	  		  ToastUtils.showToast(activity.context, "所选日期无效");
	  		  return;
	  	  }
  	  
	  	  if(hotelFlag) {
	  		  Intent intent = new Intent();
	          intent.setClass(activity.context, SelectDateActivity.class);
	          intent.putExtra("date", (Serializable) activity.priceList);
	          intent.putExtra("is_vip", ApplicationWeekend.isVip());
	          activity.startActivityForResult(intent, 100);
	          // Set after the picker is launched, which still happens before its result arrives in
	          // onActivityResult.
	          activity.dateButton = activity.firstDateButton;
	      } else {

	      	String firstDate = activity.selectedPrice.getSell_date().substring(0, 10);
  		  
	  		  // Mode 1 opens no picker: it writes the package day and the next day, whichever
	  		  // exist in priceList, straight into the button, one per line.
	  		  if(productDetail.getTicket_use_mode() == 1) {
	  	  		  List<PriceResult> list = new ArrayList<PriceResult>();
	  	  		  PriceResult firstPrice = ProductPackageOrderActivity.findPriceByDate(firstDate, activity.priceList);
	  	  		  if(firstPrice != null) {
	  	  			  list.add(firstPrice);
	  	  		  }
  	  		  
	  	  		  Calendar calendar = AppUtils.parseDate(firstDate);
	  	  		  calendar.add(Calendar.DATE, 1);
	  	  		  PriceResult price1 = ProductPackageOrderActivity.findPriceByDate(AppUtils.formatDate(calendar), activity.priceList);
	  	  		  if(price1 != null) {
	  	  			  list.add(price1);
	  	  		  }
  	  		  
	  	  		  List<PriceResult> selectPriceList = ProductPackageOrderActivity.filterAvailablePrices(activity.priceList, list);
	  	  		  if(selectPriceList.size() == 0) {
	  	        	ToastUtils.showToast(activity.context, "没有日期可供选择");
	  	        } else {
	  	        	targetButton.setTextColor(Color.parseColor("#5EB462"));
	  	        	targetButton.setText(Html.fromHtml(selectPriceList.get(0).getSell_date().substring(0, 10) + (selectPriceList.size() > 1 ? "<br/>" + selectPriceList.get(1).getSell_date().substring(0, 10) : "")));
	  	  		  }
	  		  } else {
	  	  		  List<PriceResult> list = new ArrayList<PriceResult>();
	  	  		  // Mode 2 offers the same two days through the picker. Mode 3 offers
	  	  		  // ticket_use_days + 1 consecutive days starting at the package day; for example,
	  	  		  // 2 looks up three days and skips any that are missing. Any other mode yields an
	  	  		  // empty list.
	  	  		  if(productDetail.getTicket_use_mode() == 2) {
	  	  			  PriceResult firstPrice = ProductPackageOrderActivity.findPriceByDate(firstDate, activity.priceList);
	  	  			  if(firstPrice != null) {
	  	  				  list.add(firstPrice);
	  	  			  }
  	  			  
	  	  			  Calendar calendar = AppUtils.parseDate(firstDate);
	  	  			  calendar.add(Calendar.DATE, 1);
	  	  			  PriceResult price1 = ProductPackageOrderActivity.findPriceByDate(AppUtils.formatDate(calendar), activity.priceList);
	  	  			  if(price1 != null) {
	  	  				  list.add(price1);
	  	  			  }
	  	  		  } else if(productDetail.getTicket_use_mode() == 3) {
	  	  			  Calendar calendar = AppUtils.parseDate(firstDate);
	  	  			  for(int i = 0; i < productDetail.getTicket_use_days() + 1; i ++) {
	  	  				  String date = AppUtils.formatDate(calendar);
	  	  				  PriceResult price = ProductPackageOrderActivity.findPriceByDate(date, activity.priceList);
	  	  				  if(price != null) {
	  	  					  list.add(price);
	  	  				  }
	  						calendar.add(Calendar.DATE, 1);
	  	  			  }
	  	  		  }
  	  		  
	  	  		  List<PriceResult> selectPriceList = ProductPackageOrderActivity.filterAvailablePrices(activity.priceList, list);
	  	  		  // An empty selection only shows a toast and leaves the button's text unchanged.
	  	  		  if(selectPriceList.size() == 0) {
	  	        	ToastUtils.showToast(activity.context, "没有日期可供选择");
	  	        } else {
	  	        	Intent intent = new Intent();
	  	            intent.setClass(activity.context, SelectDateActivity.class);
	  	            intent.putExtra("is_vip", ApplicationWeekend.isVip());
	  	            intent.putExtra("date", (Serializable) selectPriceList);
	  	        	activity.startActivityForResult(intent, 100);
	  	        	activity.dateButton = targetButton;
	  	  		  }
	  		  }
	      }
	    }
	    /**
	     * flag is the price-date decision made in onCreate; dateButton is the row button that the
	     * result or text is written to.
	     */
	    public DateClickListener(ProductPackageOrderActivity activity, boolean flag, ProductDetail detail, Button dateButton) {
	  	  this.activity = activity;
	  	  hotelFlag = flag;
	  	  productDetail = detail;
	  	targetButton = dateButton;
		}

		private boolean hotelFlag;
		private Button targetButton;
		private ProductDetail productDetail;
	}
}
