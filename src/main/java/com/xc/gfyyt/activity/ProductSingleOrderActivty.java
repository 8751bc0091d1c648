/*
 * Runs the order form for a single product, either a hotel stay or a dated tour or ticket, from a
 * product and a date-price list passed in the launching intent. onCreate binds the views, picks
 * the hotel or tour layout, selects the first price entry and prices it; refreshHotelPrice and
 * refreshTourPrice then write unitPrice, totalPriceStr and payPriceStr, which submitOrder later
 * posts. Date pickers, contact selection and login come back through onActivityResult under
 * request codes 100, 101, 102 and 105, and each may re-price the form. One ClickListener handles
 * every button by view id and validates input before submitting. handleOrderResult parses the
 * server reply and opens the confirm, pay or success screen by pay state.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.AddAndSubView;
import com.xc.gfyyt.common.HotelNumView;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.LoginViewHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.utils.ValidateUtils;
import com.xc.gfyyt.vo.CircusDataResult;
import com.xc.gfyyt.vo.CircusInfoVo;
import com.xc.gfyyt.vo.ContactsVo;
import com.xc.gfyyt.vo.LoginResult;
import com.xc.gfyyt.vo.PlaceTradeResult;
import com.xc.gfyyt.vo.PriceResult;
import com.xc.gfyyt.vo.ProductDetail;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 订单信息
 */
public class ProductSingleOrderActivty extends DetailActivity {
	// 产品详情
	ProductDetail productDetail;
	// 时间价格表
	List<PriceResult> priceList = new ArrayList<PriceResult>();
	// 选中的日期价格
	PriceResult selectedPrice;
	// 是否为宾馆
	boolean isHotel;
	// 销售价格
	BigDecimal unitPrice;
	// 点击事件
	private ClickListener clickListener;
	// 手机号
	EditText mobileEdit;
	// 姓名
	EditText nameEdit;
	
	// 订购数量
	AddAndSubView quotaStepper;
	/**
	 * Its listener is CouponCheckListener; submit is enabled at start only when a member is logged
	 * in and this box is checked, and both refresh methods disable submit when it is unchecked.
	 */
	CheckBox agreeCheck;
	// 金币使用
	CheckBox coinCheck;
	// 总价
	String totalPriceStr;
	// 付款价格
	String payPriceStr;
	/**
	 * Verification code input, watched by FourDigitWatcher and passed as text to
	 * LoginViewHelper.requestRegister.
	 */
	EditText codeEdit; 
	// 马戏选择
	CircusDataResult circusData;
	/**
	 * Passed to requestRegister only on the submit path for users who are not logged in.
	 */
	public String couponCode;

	// 金币抵扣
	TextView coinDeductText;
	// 提交
	Button submitButton;

	/**
	 * unitPriceText shows the price of one unit or first night, totalText the total, payPriceText
	 * the total after coin deduction, productNameText the product or room type name.
	 */
	private TextView unitPriceText, totalText, payPriceText, productNameText;
	// 预定日期
	Button tourDateButton;
	
	// 选择联系人
	private Button selectContactButton;
	// 是否需要选择马戏
	boolean circusRequired;
	// 马戏选择
	Button circusButton;
	// 未登陆
	private LinearLayout loginHintLayout;
	// 登陆按钮
	private Button loginButton;
	// 底部条
	private LinearLayout bottomBar;
	// 金币
	private LinearLayout coinLayout;
	// 手机号
	TextView phoneText;
	/**
	 * Handed to LoginViewHelper together with codeHintText and captchaImage when a code or
	 * registration is requested.
	 */
	LinearLayout captchaLayout;
	// 验证码
	TextView codeHintText;
	/**
	 * Clicking it only shows a toast.
	 */
	private TextView wapLinkText;
	// 验证码
	ImageView captchaImage;
	// 可抵扣金币个数
	int maxCoinDeduct;
	// 是否正在发送验证码
	boolean codeSending;
	// 金币限额
	int coinLimit;
	// 金币单位抵扣
	int coinUnit; 
	// 验证码短信时间
	long codeSentTime;

	LoginResult.PartnerType partnerType;

	List<LoginResult.PartnerType> partnerTypes = new ArrayList<LoginResult.PartnerType>();

	/**
	 * OrderHandler keeps a reference to this activity; the annotation only silences the lint
	 * warning about handler leaks.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new OrderHandler(this);

	// 刷新任务
	Runnable refreshTask = new SingleOrderCountdownRunnable(this);
	
	/**
	 * pendingDateButton records which hotel date button opened the picker under request 101, so
	 * the returned date is written to that button.
	 */
	Button checkInButton, checkOutButton, verifyCodeButton, pendingDateButton;
	
	/**
	 * Hidden in onCreate and never shown again in this class.
	 */
	LinearLayout bonusLayout;

	private LinearLayout tourLayout, contactLayout;
	
	/**
	 * Shown only for hotel products, in place of tourLayout.
	 */
	private RelativeLayout hotelLayout;
	
	/**
	 * Set only in hotel mode; shows the number of nights that have a price entry, starting at 0.
	 */
	private HotelNumView roomNumView;
	
	/**
	 * Refilled from the contact picker result under request 102; its first entry fills the name
	 * and mobile fields.
	 */
	private List<ContactsVo> contacts = new ArrayList<ContactsVo>();

	/**
	 * Zeroes codeSentTime, the value handed to LoginViewHelper.requestRegister on the next code or
	 * submit request.
	 */
	static void resetCodeSentTime(ProductSingleOrderActivty activty) {
		activty.codeSentTime = 0L;
	}

	/**
	 * After this is called, submit refuses until circusData is set; nothing in this class clears
	 * the flag again.
	 */
	static void markCircusRequired(ProductSingleOrderActivty activty) {
		activty.circusRequired = true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before any findViewById call below.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circus_order);
		// A single listener serves every clickable view; ClickListener dispatches on the view id.
		clickListener = new ClickListener(this);

		// The intent must carry "product" and a non-empty "price_list": the next line dereferences
		// the product and priceList.get(0) is read near the end of this method.
		productDetail = (ProductDetail) getIntent().getSerializableExtra("product");
		isHotel = "hotel".equals(productDetail.getBase_type());
		priceList = (List<PriceResult>) getIntent().getSerializableExtra("price_list");
		setTitle("提交订单");
		quotaStepper = (AddAndSubView) findViewById(R.id.addandsubviewid);
		// The stepper is initialised before its listener and maximum are set; NumberChangeListener
		// re-prices the tour when the count changes.
		quotaStepper.init();
		quotaStepper.setButtonClickInterface(new NumberChangeListener(this));
		quotaStepper.setMaxNun(productDetail.getQuota_count());

		loginButton = (Button) findViewById(R.id.orderLogin);
		loginButton.setOnClickListener(clickListener);
		
		// 提交订单的按钮
		bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
		// Submit and pay price views are looked up inside the bottom bar, not the whole layout.
		submitButton = (Button) bottomBar.findViewById(R.id.submitBtn);
		submitButton.setOnClickListener(clickListener);
		// 单价
		unitPriceText = (TextView) findViewById(R.id.unitPrice);
		// 日期
		tourDateButton = (Button) findViewById(R.id.tourDate);
		tourDateButton.setOnClickListener(clickListener);
		totalText = (TextView) findViewById(R.id.totalText);
		payPriceText = (TextView) bottomBar.findViewById(R.id.payPrice);
		productNameText = (TextView) findViewById(R.id.productName);

		contactLayout = (LinearLayout) findViewById(R.id.contactLayout);// 联系人
		loginHintLayout = (LinearLayout) findViewById(R.id.loginHintLayout);
		coinLayout = (LinearLayout) findViewById(R.id.coinLayout);

		selectContactButton = (Button) findViewById(R.id.selContactBtn);
		selectContactButton.setOnClickListener(clickListener);

		tourLayout = (LinearLayout) findViewById(R.id.tourLayout);
		hotelLayout = (RelativeLayout) findViewById(R.id.hotelLayout);
		// 判断是酒店还是其他旅游
		if (isHotel) {
			hotelLayout.setVisibility(View.VISIBLE);
			tourLayout.setVisibility(View.GONE);

			roomNumView = (HotelNumView) findViewById(R.id.hotelNumberView);
			roomNumView.setTextNum(0);
			checkInButton = (Button) findViewById(R.id.checkInBtn);
			checkOutButton = (Button) findViewById(R.id.checkOutBtn);
			checkInButton.setOnClickListener(clickListener);
			checkOutButton.setOnClickListener(clickListener);
			// One InputWatcher instance watches the text of both date buttons.
			InputWatcher inputWatcher = new InputWatcher(this);
			checkInButton.addTextChangedListener(inputWatcher);
			checkOutButton.addTextChangedListener(inputWatcher);

			// Hotels show the room type passed in the intent instead of the product name.
			productNameText.setText(getIntent().getStringExtra("room_type"));
			((TextView) findViewById(R.id.order_products_short_title)).setVisibility(View.GONE);
		} else {
			productNameText.setText(productDetail.getProduct_name());
			hotelLayout.setVisibility(View.GONE);
			tourLayout.setVisibility(View.VISIBLE);
		}

		agreeCheck = (CheckBox) findViewById(R.id.agreeCheck);
		agreeCheck.setOnCheckedChangeListener(new CouponCheckListener(this));
		
		// 金币使用
		coinCheck = (CheckBox) findViewById(R.id.coinChk);
		coinCheck.setOnCheckedChangeListener(new PayCheckedListener(this));
		coinDeductText = (TextView) findViewById(R.id.coinDeductionText);

		// 联系人信息
		nameEdit = (EditText) findViewById(R.id.orderUserName);
		mobileEdit = (EditText) findViewById(R.id.orderMobile);

		// 登陆布局
		LinearLayout codeLayout = (LinearLayout) findViewById(R.id.codeLayout);
		verifyCodeButton = (Button) codeLayout.findViewById(R.id.verifyCodeButton);
		verifyCodeButton.setOnClickListener(clickListener);

		phoneText = (TextView) codeLayout.findViewById(R.id.orderPhone);
		codeEdit = (EditText) codeLayout.findViewById(R.id.verifyCode);
		captchaLayout = (LinearLayout) codeLayout.findViewById(R.id.captchaLayout);
		codeHintText = (TextView) codeLayout.findViewById(R.id.codeHintText);
		captchaImage = (ImageView) codeLayout.findViewById(R.id.img_captcha);
		bonusLayout = (LinearLayout) codeLayout.findViewById(R.id.bonusLayout);
		bonusLayout.setVisibility(View.GONE);
		// 注册监听
		phoneText.addTextChangedListener(new SingleOrderPhoneWatcher(this));
		codeEdit.addTextChangedListener(new FourDigitWatcher(this));

		wapLinkText = (TextView) findViewById(R.id.wapLinkText);
		wapLinkText.setOnClickListener(clickListener);

		// The captcha area and its title stay visible only when ticket_use_mode is 2.
		if (productDetail.getTicket_use_mode() != 2) {
			findViewById(R.id.llcaptcha).setVisibility(View.GONE);
			findViewById(R.id.codeTitle).setVisibility(View.GONE);
		}

		findViewById(R.id.preferentialCode).setOnClickListener(clickListener);

		// Only products whose origin is "2" get a wired circus button and a watcher on the tour
		// date; for others circusButton stays null.
		if ("2".equals(productDetail.getOrigin())) {
			circusButton = (Button) findViewById(R.id.circusBtn);
			circusButton.setOnClickListener(clickListener);
			tourDateButton.addTextChangedListener(new InputValidateWatcher(this));
		}

		// Prefills contact fields from the logged-in member, but never overwrites text already
		// present.
		if (ApplicationWeekend.getMember() != null) { // 登陆
			if (StringUtils.isEmpty(nameEdit.getText().toString()))
				nameEdit.setText(ApplicationWeekend.getMember().getUser_name());
			if (StringUtils.isEmpty(mobileEdit.getText().toString()))
				mobileEdit.setText(ApplicationWeekend.getMember().getMobile());
		}

		// Submit starts enabled only with both a logged-in member and the agreement box checked.
		if (ApplicationWeekend.getMember() != null && agreeCheck.isChecked())
			submitButton.setEnabled(true);
		else
			submitButton.setEnabled(false);
		
		// The session id check is separate from the member check above; without a session the
		// login hint shows, coins are hidden and submit is disabled.
		if (ApplicationWeekend.hasSessionId(context)) {
			loginHintLayout.setVisibility(View.GONE);
			// 是否可使用金币
			if (productDetail.getCan_use_coin() == 1) {
				coinLayout.setVisibility(View.VISIBLE);
				// VIPs get the VIP coin limit. The coin info request is sent only when the product
				// allows coins, and CoinInfoHttpCallback handles its reply.
				coinLimit = ApplicationWeekend.isVip() ? productDetail.getVip_coin_limit() : productDetail.getCoin_limit();
				RequestParams params = new RequestParams(true);
				params.put("yooyo_sessid", ApplicationWeekend.getSessionId(context));
				HttpClient.post(this, ApiConfig.memberCoinInfoUrl, params, new CoinInfoHttpCallback(this, (Activity) context));
			} else {
				coinLayout.setVisibility(View.GONE);
			}
		} else {
			loginHintLayout.setVisibility(View.VISIBLE);
			coinLayout.setVisibility(View.GONE);
			submitButton.setEnabled(false);
		}
		// 联系人管理
		if (isHotel) {
			contactLayout.setVisibility(View.VISIBLE);
			nameEdit.setHint("请输入入住人姓名");
		} else {
			contactLayout.setVisibility(View.VISIBLE);
			nameEdit.setHint("请输入联系人姓名");
		}

		// The first price entry is the default selection; the first 10 characters of sell_date are
		// used as a yyyy-MM-dd date.
		selectedPrice = priceList.get(0);
		if (!isHotel) {
			tourDateButton.setText(priceList.get(0).getSell_date().substring(0, 10));
			refreshTourPrice(quotaStepper.getNum());
		} else {
			// Check-in defaults to the first priced date and check-out to the following day, both
			// shown in green as chosen values.
			checkInButton.setTextColor(Color.parseColor("#5EB462"));
			checkInButton.setText(priceList.get(0).getSell_date().substring(0, 10));
			checkOutButton.setText(getNextDay(priceList.get(0).getSell_date().substring(0, 10)));
			checkOutButton.setTextColor(Color.parseColor("#5EB462"));
			refreshHotelPrice();
		}
	}

	/**
	 * Parses a yyyy-MM-dd string, adds one calendar day through Calendar so month and year ends
	 * roll over, and formats the result back the same way. On a ParseException it prints the stack
	 * trace and returns null.
	 */
	public static String getNextDay(String date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String nextDay = null;
		try {
			java.util.Date d = format.parse(date);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(d);
			calendar.add(Calendar.DATE, 1);
			nextDay = format.format(calendar.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return nextDay;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * Prices a hotel stay from the check-in and check-out buttons. Missing login or agreement only
	 * disables submit while prices are still shown; a null selectedPrice shows a toast and stops.
	 */
	final void refreshHotelPrice() {
		if (selectedPrice == null || ApplicationWeekend.getMember() == null || !agreeCheck.isChecked()) {
			submitButton.setEnabled(false);
			if (selectedPrice == null) {
				ToastUtils.showToast(context, "获取价格失败");
				return;
			}
		}

		// VIP members are charged the VIP sale price of the selected entry; a null price closes
		// the activity after a toast.
		unitPrice = ApplicationWeekend.isVip() ? selectedPrice.getVip_sale_price() : selectedPrice.getSale_price();
		if (unitPrice == null){
			ToastUtils.showToast(context, AppUtils.getErrorMessage("'biz_err_product_nonexistent'"));
			submitButton.setEnabled(false);
			this.finish();
		}else{
			unitPriceText.setText(unitPrice.toString());
			String startDate = checkInButton.getText().toString();
			String endDate = checkOutButton.getText().toString();
			
			BigDecimal subject = new BigDecimal(0);
			BigDecimal price = new BigDecimal(0);
			
			// The stay is priced only when both button texts parse as dates.
			Calendar start = AppUtils.parseDate(startDate);
			Calendar end = AppUtils.parseDate(endDate);
			if(end != null && end != null){
				// Nights come from the millisecond difference divided by one day, truncated;
				// check-in and check-out three days apart give days = 3.
				int days = (int) ((end.getTimeInMillis() - start.getTimeInMillis()) / (1000 * 60* 60 * 24));
				int temp = 0;
				// Walks night by night from check-in; a night with no price entry adds nothing and
				// is not counted in temp, but still uses up one loop pass.
				for (int i = 0; i < days; i++) {
					if (start.compareTo(end) == 0) {
						break;
					}
					String date = AppUtils.formatDate(start);
					PriceResult result = AppUtils.findPriceByDate(date, priceList);
					if (result != null) {
						temp++;
					} else {// 所在日期无法购买
						start.add(Calendar.DATE, 1);
						continue;
					}
					// The first pass charges unitPrice from selectedPrice; later nights use their
					// own entry's price, VIP or regular.
					if (i == 0) {
						subject = subject.add(unitPrice);
						price = price.add(unitPrice);
					} else {
						BigDecimal vip_sale_value = ApplicationWeekend.isVip() ? result.getVip_sale_price() : result.getSale_price();
						subject = subject.add(vip_sale_value);
						price = price.add(vip_sale_value);
					}
					start.add(Calendar.DATE, 1);
				}
				// The room view shows only the nights that have a price entry, which can be fewer
				// than days.
				roomNumView.setTextNum(temp);
				// 计算使用金币
				BigDecimal deduction = new BigDecimal(0);
				// The coin deduction is coinUnit per night over all days, including unpriced
				// nights, capped at maxCoinDeduct: coinUnit 5 over 3 nights gives 15, and a cap of
				// 10 makes it 10. The comparison uses intValue, which truncates decimals.
				if (coinCheck.getVisibility() == View.VISIBLE && coinCheck.isChecked()) { // 是否显示为可用
					deduction = new BigDecimal(String.valueOf(coinUnit)).multiply(new BigDecimal(days));// 金额
					if (deduction.intValue() > maxCoinDeduct)
						deduction = new BigDecimal(maxCoinDeduct);
					coinDeductText.setText(deduction.toString());
				}
				// Total and pay price sum the same nightly prices, so they differ only by the coin
				// deduction.
				totalPriceStr = subject.toString();
				payPriceStr = price.subtract(deduction).toString();
				totalText.setText(AppUtils.formatDecimal(totalPriceStr));
				payPriceText.setText(AppUtils.formatDecimal(payPriceStr));
			}
		}
	}

	/**
	 * Lets other classes in the package reach the private refreshTourPrice.
	 */
	static void refreshTourPrice(ProductSingleOrderActivty activty, int num) {
		activty.refreshTourPrice(num);
	}

	/**
	 * Prices a tour as unit price times quantity. It has the same readiness checks as
	 * refreshHotelPrice and returns after closing the activity when the price is null.
	 */
	private void refreshTourPrice(int num) {
		if (selectedPrice == null || ApplicationWeekend.getMember() == null || !agreeCheck.isChecked()) {
			submitButton.setEnabled(false);
			if (selectedPrice == null) {
				ToastUtils.showToast(context, "获取价格失败");
				return;
			}
		}

		unitPrice = ApplicationWeekend.isVip() ? selectedPrice.getVip_sale_price() : selectedPrice.getSale_price();
		if (unitPrice == null) {
			ToastUtils.showToast(context, AppUtils.getErrorMessage("'biz_err_product_nonexistent'"));
			submitButton.setEnabled(false);
			this.finish();
			return;
		}
		unitPriceText.setText(unitPrice.toString());

		// 计算使用金币
		BigDecimal deduction = new BigDecimal(0);// 金额
		if (coinCheck.getVisibility() == View.VISIBLE && coinCheck.isChecked()) { // 是否显示为可用
			deduction = new BigDecimal(String.valueOf(coinUnit)).multiply(new BigDecimal(num));// 金额
			if (deduction.intValue() > maxCoinDeduct)
				deduction = new BigDecimal(maxCoinDeduct);
			coinDeductText.setText(deduction.toString());
		}
		totalPriceStr = unitPrice.multiply(new BigDecimal(num)).toString();
		payPriceStr = unitPrice.multiply(new BigDecimal(num)).subtract(deduction).toString();
		totalText.setText(AppUtils.formatDecimal(totalPriceStr));
		payPriceText.setText(AppUtils.formatDecimal(payPriceStr));
	}

	// 查询所选日期的马戏信息
	static void queryCircusInfo(ProductSingleOrderActivty activty, ProductDetail detail, Button circusButton, Button dateButton) {
		RequestParams params = new RequestParams(false);
		params.put("product_id", Long.toString(detail.getProduct_id()));
		String tourDate = dateButton.getText().toString();
		if (!AppUtils.isValidDate(tourDate)) {
			ToastUtils.showToast(activty.context, "请选择入园时间");
		} else {
			params.put("tour_date", tourDate);
			HttpClient.post(activty, ApiConfig.productCircusGetUrl, params, new SingleOrderCircusInfoCallback(activty, (Activity) activty.context, circusButton));
		}
	}

	// 筛选出晚于指定日期的价格
	static List<PriceResult> filterPricesAfter(String date, List<PriceResult> prices) {
		Calendar checkInCalendar = AppUtils.parseDate(date);
		List<PriceResult> list = new ArrayList<PriceResult>();
		for (int i = 0; i < prices.size(); i++) {
			PriceResult priceResult = prices.get(i);
			Calendar calendar = AppUtils.parseDate(priceResult.getSell_date().substring(0, 10));
			if (calendar.after(checkInCalendar)) {
				list.add(priceResult);
			}
		}
		return list;
	}

	/**
	 * Request codes: 100 tour date, 101 hotel date, 102 contacts, 105 login; result code 1 under
	 * request 1 closes this screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 100:
			if (RESULT_OK == resultCode && data != null) {
				String date = data.getStringExtra("date");
				if (date != null) {
					// The button shows the picked date even when no price entry matches;
					// re-pricing runs only when one is found.
					tourDateButton.setText(date);
					selectedPrice = AppUtils.findPriceByDate(date, priceList);
					if (selectedPrice != null) {
						refreshTourPrice(quotaStepper.getNum());
					}
				}
			}
			break;

		case 101:
			if (RESULT_OK == resultCode && data != null) {
				String date = data.getStringExtra("date");
				if (date != null) {
					// Picking a new check-in always resets check-out to the next day. No price
					// refresh is called here; the buttons carry the InputWatcher added in
					// onCreate.
					pendingDateButton.setTextColor(Color.parseColor("#5EB462"));
					pendingDateButton.setText(date);
					if (pendingDateButton == checkInButton) {
						checkOutButton.setText(getNextDay(date));
					}
				}
			}
			break;
		case 102:
			if (RESULT_OK == resultCode && data != null) {
				// Earlier contacts are dropped before the new selection is read; an empty
				// selection returns, leaving the fields as they were.
				contacts.clear();
				List<ContactsVo> list = (List<ContactsVo>) data.getSerializableExtra("contacts");
				if (contacts == null || list.size() <= 0) {
					return;
				}
				contacts.addAll(list);
				nameEdit.setText(contacts.get(0).getName());
				mobileEdit.setText(contacts.get(0).getMobile());
			}

			break;
		case 105:
			// Coming back from login re-prices the form in its current mode, so coin and member
			// state take effect.
			if (RESULT_OK == resultCode) {
				if (isHotel) {
					refreshHotelPrice();
				} else {
					refreshTourPrice(quotaStepper.getNum());
				}
			}
			break;
		case 1:
			finish();
			break;
		default:
			break;
		}
	}

	// 提交订单
	static void submitOrder(ProductSingleOrderActivty activty, Intent intent) {
		RequestParams params = new RequestParams(true);
		params.put("yooyo_sessid", ApplicationWeekend.getSessionId(activty.context));
		params.put("system_code", "yooyo_weekend");
		params.put("occasion_id", "500");
		params.put("trade_name", activty.productDetail.getProduct_name());
		params.put("total_price", activty.totalPriceStr);
		params.put("pay_price", activty.payPriceStr);
		// An empty name falls back to the member's name, then to a fixed placeholder; an empty
		// mobile falls back to the member's mobile, so a member must be logged in when either
		// field is empty.
		String receiverName = StringUtils.isEmpty(activty.nameEdit.getText().toString()) ? ApplicationWeekend.getMember().getUser_name() : activty.nameEdit.getText().toString();
		if (StringUtils.isEmpty(receiverName)) {
			receiverName = "default_name";
		}
		params.put("receiver_name", receiverName);
		String receiverMobile = StringUtils.isEmpty(activty.mobileEdit.getText().toString()) ? ApplicationWeekend.getMember().getMobile() : activty.mobileEdit.getText().toString();
		params.put("receiver_mobile", receiverMobile);
		// The receiver name and mobile are also sent as the contact person.
		params.put("link_man_name", receiverName);
		params.put("link_man_mobile", receiverMobile);
		params.put("confirm_order", "");
		params.put("favor_order", "");
		params.put("pack", "1");
		// The coin amount is taken from the displayed deduction text, and only while the coin box
		// is checked.
		if (activty.coinCheck.isChecked()) {
			params.put("deductibleCoin", activty.coinDeductText.getText().toString());
		}
		// 订单信息
		params.put("orders[0].product_id", activty.productDetail.getProduct_id() + "");
		params.put("orders[0].product_no", activty.productDetail.getProduct_no());
		params.put("orders[0].total_price", activty.totalPriceStr);
		params.put("orders[0].pay_price", activty.payPriceStr);
		params.put("orders[0].discount_price", "");
		params.put("orders[0].product_sale_price", activty.unitPrice.toString());
		params.put("order_source", "1");// 订单来源
		
		// Hotels always send a count of 1 with check-in, check-out and the room type of
		// selectedPrice; tours send the stepper count and the tour date.
		if (activty.isHotel) {
			params.put("orders[0].check_in_time", activty.checkInButton.getText().toString());
			params.put("orders[0].check_out_time", activty.checkOutButton.getText().toString());
			params.put("orders[0].room_type_id", activty.selectedPrice.getRoom_type_id().toString());
			params.put("orders[0].order_count", "1");
		} else {
			params.put("orders[0].order_count", String.valueOf(activty.quotaStepper.getNum()));
			params.put("orders[0].tour_date", activty.tourDateButton.getText().toString());
		}
		// 马戏场次
		if ("2".equals(activty.productDetail.getOrigin()) && activty.circusData != null) {
			params.put("orders[0].actId", activty.circusData.getAct_id());
			params.put("orders[0].actBegin", activty.circusData.getBegin());
			params.put("orders[0].actEnd", activty.circusData.getEnd());
		}

		HttpClient.post(activty, ApiConfig.tradeAddUrl, params, new OrderHttpCallback(activty, (Activity) activty.context, intent));
	}

	// 处理下单结果，按支付状态跳转
	static void handleOrderResult(ProductSingleOrderActivty activty, Intent intent, String response) {
		if (response != null && !response.equals("")) {
			RestResult result = (RestResult) JsonHelper.fromJson(response, new PlaceTradeTypeToken(activty).getType());
			if (!result.isFailed()) {
				PlaceTradeResult trade = (PlaceTradeResult) result.getData();
				if (trade != null) {
					// Pay state 0 goes to order confirmation. Pay state 1 goes to payment when the
					// pay price is above zero, otherwise straight to success with "from" set to
					// "NoPayPrice". Pay state 2 goes to success.
					if (trade.getPay_state().intValue() == 0) {
						intent.putExtra("trade", trade);
						intent.setClass(activty.context, OrderConfirmActivity.class);
					} else if (trade.getPay_state().intValue() == 1) {
						intent.putExtra("trade", trade);
						if (activty.payPriceStr != null && Double.parseDouble(activty.payPriceStr) > 0.0) {
							intent.putExtra("product_name", activty.productDetail.getProduct_name());
							intent.putExtra("num", activty.quotaStepper.getNum());
							intent.putExtra("total_price", activty.payPriceStr);
							intent.setClass(activty.context, PayForActivity.class);
						} else {
							intent.putExtra("from", "NoPayPrice");
							intent.setClass(activty.context, PaySuccessActivity.class);
						}
					} else if (trade.getPay_state().intValue() == 2) {
						intent.putExtra("trade", trade);
						intent.setClass(activty.context, PaySuccessActivity.class);
					}
					activty.startActivity(intent);
					activty.finish();
				}
			} else {
				// On failure the server error code is mapped through AppUtils.getErrorMessage; an
				// empty mapping falls back to ret_msg, and a generic notice is shown when both are
				// missing.
				activty.onResume();
				if (result.getError_code() != null) {
					String message = AppUtils.getErrorMessage(result.getError_code());
					ToastUtils.showToast(activty.context, StringUtils.isEmpty(message) ? result.getRet_msg() : message);
				} else if (result.getRet_msg() != null) {
					ToastUtils.showToast(activty.context, result.getRet_msg());
				} else {
					ToastUtils.showToast(activty.context, "温馨提示：下单异常，请联系客服！");
				}
			}
		}
	}

	/**
	 * Bound to one circus session and its button. A click posts the session's ticket code, park
	 * time, price code and region, with fixed app and partner ids, to the screening list URL;
	 * SingleOrderCircusDataCallback receives the reply.
	 */
	static class CircusSessionClickListener implements View.OnClickListener {
	    final SingleOrderCircusInfoCallback callback;
	    private final Button button;
	    private final CircusInfoVo circusInfo;

	    CircusSessionClickListener(SingleOrderCircusInfoCallback circusInfoCallback2, CircusInfoVo circusInfoVo, Button button) {
	        this.callback = circusInfoCallback2;
	        this.circusInfo = circusInfoVo;
	        this.button = button;
	    }

	    @Override
	    public void onClick(View v) {
	        RequestParams params = new RequestParams();
	        params.put("ticket_code", this.circusInfo.getBase_cate_code());
	        params.put("date", this.circusInfo.getPark_time());
	        params.put("price_code", this.circusInfo.getPrice_code());
	        // The region is sent as its integer value in text form.
	        params.put("chang_long_region", new StringBuilder(String.valueOf(this.circusInfo.getChang_long_region().intValue())).toString());
	        params.put("app_id", "2");
	        params.put("partner_id", "16");
	        HttpClient.post(ApiConfig.currentActivity, ApiConfig.productScreeningListUrl, params, new SingleOrderCircusDataCallback(this, (Activity) this.callback.activity.context, this.button));
	    }
	}

	/**
	 * Shared click handler. Each case validates and returns early with a toast, or launches a
	 * screen for a result that onActivityResult handles.
	 */
	static class ClickListener implements View.OnClickListener {
	    final ProductSingleOrderActivty activity;

	    ClickListener(ProductSingleOrderActivty activity) {
	        this.activity = activity;
	    }

	    @Override
	    public void onClick(View view) {
	        Intent intent = new Intent();
	        switch (view.getId()) {
	            // Dates can be picked only after a unit price exists; the full price list goes to
	            // the picker.
	            case R.id.checkInBtn:
	                if (this.activity.unitPrice == null) {
	                    ToastUtils.showToast(this.activity.context, "该日期不可选");
	                    return;
	                }
	                this.activity.pendingDateButton = this.activity.checkInButton;
	                intent.setClass(this.activity.context, SelectDateActivity.class);
	                intent.putExtra("date", (Serializable) this.activity.priceList);
	                intent.putExtra("is_vip", ApplicationWeekend.isVip());
	                this.activity.startActivityForResult(intent, 101);
	                break;
	            // Picking contacts needs a session; the result returns under request 102.
	            case R.id.selContactBtn:
	                if (!ApplicationWeekend.hasSessionId(this.activity.context)) {
	                    ToastUtils.showToast(this.activity.context, "请先登录");
	                    return;
	                }
	                intent.setClass(this.activity.context, SelectCommonInfoActivity.class);
	                intent.putExtra("type", 1);
	                intent.putExtra("title", "选择联系人");
	                this.activity.startActivityForResult(intent, 102);
	                break;
	            // Check-out needs a valid check-in. Its picker receives only the dates after
	            // check-in, plus one extra entry dated the day after the list's last entry, with
	            // that entry's prices, so the last priced night can be checked out of.
	            case R.id.checkOutBtn:
	                if (this.activity.unitPrice == null) {
	                    ToastUtils.showToast(this.activity.context, "该日期不可选");
	                    return;
	                }
	                String checkInDate = this.activity.checkInButton.getText().toString();
	                if (!AppUtils.isValidDate(checkInDate)) {
	                    ToastUtils.showToast(this.activity.context, "请选择入住日期");
	                    return;
	                }
	                this.activity.pendingDateButton = this.activity.checkOutButton;
	                intent.setClass(this.activity.context, SelectDateActivity.class);
	                List<PriceResult> list = ProductSingleOrderActivty.filterPricesAfter(checkInDate, this.activity.priceList);
	                PriceResult last = this.activity.priceList.get(this.activity.priceList.size() - 1);
	                PriceResult results = new PriceResult();
	                results.setSell_date(ProductSingleOrderActivty.getNextDay(last.getSell_date().substring(0, 10)));
	                results.setSale_price(last.getSale_price());
	                results.setVip_sale_price(last.getVip_sale_price());
	                list.add(results);
	                intent.putExtra("date", (Serializable) list);
	                intent.putExtra("is_vip", ApplicationWeekend.isVip());
	                this.activity.startActivityForResult(intent, 101);
	                break;
	            case R.id.tourDate:
	                intent.setClass(this.activity.context, SelectDateActivity.class);
	                intent.putExtra("date", (Serializable) this.activity.priceList);
	                intent.putExtra("is_vip", ApplicationWeekend.isVip());
	                this.activity.startActivityForResult(intent, 100);
	                break;
	            case R.id.wapLinkText:
	                ToastUtils.showToast(this.activity.context, "需加载wap页面显示");
	                break;
	            // Ignored while a code is being sent; mode 3 requests a verification code with an
	            // empty coupon.
	            case R.id.verifyCodeButton:
	                if (!this.activity.codeSending) {
	                    LoginViewHelper.requestRegister(this.activity.context, new SingleOrderLoginCallback(this.activity), this.activity.phoneText.getText().toString(), this.activity.captchaLayout, this.activity.codeHintText, this.activity.res, this.activity.captchaImage, 3, this.activity.codeEdit.getText().toString(), "", this.activity.codeSentTime);
	                }
	                break;
	            // Hotels need valid dates, check-out after check-in, a name and a valid mobile;
	            // tours need a valid date and a name, and their mobile is not checked. Both then
	            // need a unit price and, when required, a circus session.
	            case R.id.submitBtn:
	                if (this.activity.isHotel) {
	                    if (!AppUtils.isValidDate(this.activity.checkInButton.getText().toString())) {
	                        ToastUtils.showToast(this.activity.context, "请选择酒店入住时间");
	                        return;
	                    }
	                    if (!AppUtils.isValidDate(this.activity.checkOutButton.getText().toString())) {
	                        ToastUtils.showToast(this.activity.context, "请选择酒店离店时间");
	                        return;
	                    }
	                    if (!AppUtils.parseDate(this.activity.checkOutButton.getText().toString()).after(AppUtils.parseDate(this.activity.checkInButton.getText().toString()))) {
	                        ToastUtils.showToast(this.activity.context, "离店时间应晚于入住时间");
	                        return;
	                    }
	                    if (StringUtils.isEmpty(this.activity.nameEdit.getText().toString())) {
	                        ToastUtils.showToast(this.activity.context, "请输入入住人姓名");
	                        return;
	                    }
	                    if (!ValidateUtils.isValidMobile(this.activity.mobileEdit.getText().toString())) {
	                        ToastUtils.showToast(this.activity.context, "请输入正确的联系人手机号");
	                        return;
	                    }
	                } else {
	                    if (!AppUtils.isValidDate(this.activity.tourDateButton.getText().toString())) {
	                        ToastUtils.showToast(this.activity.context, "请选择游玩时间");
	                        return;
	                    }
	                    if (StringUtils.isEmpty(this.activity.nameEdit.getText().toString())) {
	                        ToastUtils.showToast(this.activity.context, "请输入联系人姓名");
	                        return;
	                    }
	                }
	                if (this.activity.unitPrice == null) {
	                    ToastUtils.showToast(this.activity.context, "未获取到产品销售价格");
	                    return;
	                }
	                if (this.activity.circusRequired && this.activity.circusData == null) {
	                    ToastUtils.showToast(this.activity.context, "请选择大马戏场次");
	                    return;
	                }
	                // Logged-in members submit at once; other users must give a valid phone and go
	                // through requestRegister in mode 1 with the coupon code.
	                if (ApplicationWeekend.getMember() != null) {
	                    ProductSingleOrderActivty.submitOrder(this.activity, intent);
	                    return;
	                }
	                if (!ValidateUtils.isValidMobile(this.activity.phoneText.getText().toString())) {
	                    ToastUtils.showToast(this.activity.context, "请输入正确的手机号");
	                    return;
	                }
	                LoginViewHelper.requestRegister(this.activity.context, new SingleOrderLoginCallback(this.activity), this.activity.phoneText.getText().toString(), this.activity.captchaLayout, this.activity.codeHintText, this.activity.res, this.activity.captchaImage, 1, this.activity.codeEdit.getText().toString(), this.activity.couponCode, this.activity.codeSentTime);
	                break;
	            // Login returns under request 105, which re-prices the form.
	            case R.id.orderLogin:
	                intent.setClass(this.activity.context, LoginActivity.class);
	                intent.putExtra("trunFlag", 105);
	                this.activity.startActivityForResult(intent, 105);
	                break;
	            // Any preferential code click reports the code as invalid.
	            case R.id.preferentialCode:
	                ToastUtils.showToast(this.activity.context, "该优惠码无效！");
	                break;
	            default:
	                break;
	        }
	    }
	}
}
