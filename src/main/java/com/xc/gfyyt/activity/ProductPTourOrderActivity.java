/*
 * An order form for a tour product. onCreate takes the product and its per-date price list from
 * the launching intent, connects every clickable view to one shared ClickListener, and prices the
 * first date. Picker screens return through onActivityResult, which updates the date, travelers,
 * contact, meeting place, insurance or agreement state and recalculates with updatePrice where
 * prices change. updatePrice stores salePrice, totalPrice and payPrice in fields that submitOrder
 * later sends, so it must have run before the sign button submits. handleSubmitResult reads the
 * trade response and opens the next screen according to the returned pay state.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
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
import com.xc.gfyyt.vo.ContactsVo;
import com.xc.gfyyt.vo.DepartResult;
import com.xc.gfyyt.vo.LoginResult;
import com.xc.gfyyt.vo.PlaceTradeResult;
import com.xc.gfyyt.vo.PriceResult;
import com.xc.gfyyt.vo.ProductDetail;
import com.xc.gfyyt.vo.RouteInsurance;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单填写
 * 
 */
public class ProductPTourOrderActivity extends DetailActivity {

	/**
	 * This button is bound to btn_ppo_selectlinkman, whose click opens the traveler picker with
	 * selectType 2. contactButton below is bound to btn_ppo_selecttraveler, which opens the
	 * contact picker with selectType 1.
	 */
	private Button travelerButton;
	private Button contactButton;
	private ClickListener clickListener;
	Button signButton;// 去报名
	private LinearLayout insuranceInfoLayout;
	private LinearLayout meetingPlaceLayout;
	private TextView meetingPlaceLabel;
	ProductDetail product;
	/**
	 * Price row for the chosen departure date. It starts as the first entry of price_list and is
	 * replaced by the calendar result. updatePrice and submitOrder both read it.
	 */
	PriceResult priceResult;
	/**
	 * Per-adult price set by updatePrice: the VIP or the regular sale price, or zero when that
	 * price is missing. submitOrder sends it as product_sale_price.
	 */
	BigDecimal salePrice;
	private TextView totalPriceText;
	private TextView roomPriceDiffText;
	TextView finalPriceText;
	Button departureDateButton;
	private ImageView lateShiftIcon;
	AddAndSubView adultAddSub;
	AddAndSubView childAddSub;
	CheckBox coinCheckBox;
	CheckBox agreementCheckBox;
	/**
	 * Set by ClickListener just before a picker is launched with request code 102: 1 for the
	 * contact, 2 for travelers. Both pickers return under the same code, so onActivityResult uses
	 * this value to decide how to apply the returned list.
	 */
	int selectType;// 联系人、出行人
	EditText linkmanNameEdit;
	EditText linkmanPhoneEdit;
	private ContactsVo selectedContact;
	/**
	 * Decimal strings written by updatePrice. They stay null until updatePrice has completed once.
	 */
	String totalPrice;
	String payPrice;
	/**
	 * Meeting place returned under request code 103. The sign button refuses to submit while it is
	 * null, and submitOrder reads its id.
	 */
	DepartResult depart;
	RouteInsurance insurance;// 所选保险，null 为不需要
	LinearLayout travelerList;
	private TextView meetingPlaceText;
	private TextView productNameText;
	private LinearLayout notLoginLayout;
	private LinearLayout coinContainer;
	private Button registerLoginButton;
	/**
	 * updatePrice multiplies this by the number of people to get the coin deduction.
	 */
	int coinPerPerson;
	int coinLimit;// 可用帛币上限
	TextView deductibleCoinText;
	Button verifyCodeButton;
	TextView phoneText;
	EditText verifyCodeEdit;
	LinearLayout loginLayout;
	TextView passwordText;
	ImageView passwordIcon;
	/**
	 * While true, the verify-code button sends no new request.
	 */
	boolean countingDown;
	/**
	 * Passed to every requestRegister call and zeroed by resetVerifyCodeTime.
	 */
	long verifyCodeTime;
	LoginResult.PartnerType partnerType;
	LinearLayout invitationCodeLayout;
	private TextView serviceTermsText;
	private RelativeLayout currentPriceLayout;
	/**
	 * Upper bound that updatePrice applies to the coin deduction.
	 */
	int maxDeductibleCoin;
	private TextView contractText;
	public String invitationCode = null;

	/**
	 * Last list returned by the traveler picker. It is handed back to the picker so the previous
	 * selection is passed in again.
	 */
	List<ContactsVo> travelers = new ArrayList<ContactsVo>();

	/**
	 * Replaced in onCreate by the intent's price_list. It is passed to SelectDateActivity and
	 * searched by date when the calendar returns.
	 */
	List<PriceResult> priceList = new ArrayList<PriceResult>();
	List<LoginResult.PartnerType> partnerTypes = new ArrayList<LoginResult.PartnerType>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_punching_order);
		// The intent must carry "product" and a non-empty "price_list". Both are dereferenced
		// below without checks.
		product = (ProductDetail) getIntent().getSerializableExtra("product");
		clickListener = new ClickListener(this);
		setTitle("订单填写");
		travelerButton = (Button) findViewById(R.id.btn_ppo_selectlinkman);
		travelerButton.setOnClickListener(clickListener);
		contactButton = (Button) findViewById(R.id.btn_ppo_selecttraveler);
		contactButton.setOnClickListener(clickListener);
		signButton = (Button) findViewById(R.id.btn_ppo_sign);// 去报名
		signButton.setOnClickListener(clickListener);
		insuranceInfoLayout = (LinearLayout) findViewById(R.id.ll_ppo_insurance_info);
		insuranceInfoLayout.setOnClickListener(clickListener);
		meetingPlaceText = (TextView) findViewById(R.id.tv_ppo_select_meetingplace);
		meetingPlaceLayout = (LinearLayout) findViewById(R.id.ll_ppo_meetingplace);
		meetingPlaceLayout.setOnClickListener(clickListener);
		meetingPlaceLabel = (TextView) findViewById(R.id.tv_ppo_meetingplace);
		meetingPlaceLabel.setOnClickListener(clickListener);
		departureDateButton = (Button) findViewById(R.id.btn_ppo_select_departure_time);// 出发日期
		departureDateButton.setOnClickListener(clickListener);
		totalPriceText = (TextView) findViewById(R.id.tv_ppo_totalprice);// 总价
		finalPriceText = (TextView) findViewById(R.id.tv_ppo_finalprice);// 应支付
		adultAddSub = (AddAndSubView) findViewById(R.id.btn_ppo_single_addsub);// 加减按钮
		// The adult and child counters each get the product's quota as their own maximum.
		int quota_count = product.getQuota_count();
		adultAddSub.setMaxNun(quota_count);
		adultAddSub.refresh();
		adultAddSub.setButtonClickInterface(new QuantityChangeListener(this));
		childAddSub = (AddAndSubView) findViewById(R.id.btn_ppo_child_addsub);
		childAddSub.setMaxNun(quota_count);
		childAddSub.refresh();
		childAddSub.setButtonClickInterface(new ChildQuantityChangeListener(this));
		lateShiftIcon = (ImageView) findViewById(R.id.iv_ppo_late_shift);
		lateShiftIcon.setOnClickListener(clickListener);
		coinCheckBox = (CheckBox) findViewById(R.id.cb_ppo_dedu_integ);
		roomPriceDiffText = (TextView) findViewById(R.id.tv_ppo_deductible_subprice);
		coinCheckBox.setOnCheckedChangeListener(new ProductCheckedChangeListener(this));
		linkmanNameEdit = (EditText) findViewById(R.id.et_ppo_linkman_name);// 联系人
		linkmanPhoneEdit = (EditText) findViewById(R.id.et_ppo_linkman_phoneno);// 联系人电话号码
		travelerList = (LinearLayout) findViewById(R.id.ll_ppo_traveler_list);
		// Builds one traveler form per person for the starting counts, before anything else reads
		// travelerList.
		adjustPassengerViews(adultAddSub.getNum(), childAddSub.getNum());
		notLoginLayout = (LinearLayout) findViewById(R.id.ll_ppo_not_login);// 未登录时显示
		coinContainer = (LinearLayout) findViewById(R.id.ll_ppo_can_used_integ_container);// 帛币容器
		registerLoginButton = (Button) findViewById(R.id.btn_ppo_register_login);
		registerLoginButton.setOnClickListener(clickListener);
		agreementCheckBox = (CheckBox) findViewById(R.id.cb_ppo_product_agreement);// 报名合同协议
		agreementCheckBox.setOnCheckedChangeListener(new AgreementCheckedListener(this));

		productNameText = (TextView) findViewById(R.id.tv_ppo_product_orderprice);
		productNameText.setText(product.getProduct_name());

		deductibleCoinText = (TextView) findViewById(R.id.tv_ppo_deductible_subintegral);

		// The verification-code and login widgets are looked up inside the
		// ll_ppo_registration_number container rather than the whole window.
		LinearLayout view = (LinearLayout) findViewById(R.id.ll_ppo_registration_number);
		verifyCodeButton = (Button) view.findViewById(R.id.btn_signup_get_verifycode);
		verifyCodeButton.setOnClickListener(clickListener);
		phoneText = (TextView) view.findViewById(R.id.tv_signup_name_phone);
		verifyCodeEdit = (EditText) view.findViewById(R.id.et_signup_verifycode);
		loginLayout = (LinearLayout) view.findViewById(R.id.ll_login1);
		passwordText = (TextView) view.findViewById(R.id.tv_login_password_text);
		passwordIcon = (ImageView) view.findViewById(R.id.iv_login_password_icon);
		invitationCodeLayout = (LinearLayout) view.findViewById(R.id.ll_signup_invitation_code);
		invitationCodeLayout.setVisibility(View.GONE);

		phoneText.addTextChangedListener(new PhoneInputWatcher(this));
		verifyCodeEdit.addTextChangedListener(new CodeInputWatcher(this));

		serviceTermsText = (TextView) findViewById(R.id.tv_ppo_service_terms);
		serviceTermsText.setOnClickListener(clickListener);
		currentPriceLayout = (RelativeLayout) findViewById(R.id.rl_ppo_current_price);
		contractText = (TextView) findViewById(R.id.tv_ppo_contract);
		contractText.setOnClickListener(clickListener);
		findViewById(R.id.tv_ppo_apply).setOnClickListener(clickListener);
		findViewById(R.id.tv_ppo_select_couponticket).setOnClickListener(clickListener);
		findViewById(R.id.tv_ppo_select_insurance).setOnClickListener(clickListener);

		// Fills in the member's name and mobile only where the contact fields are still empty.
		if (ApplicationWeekend.getMember() != null) {
			if (StringUtils.isEmpty(linkmanNameEdit.getText().toString()))
				linkmanNameEdit.setText(ApplicationWeekend.getMember().getUser_name());
			if (StringUtils.isEmpty(linkmanPhoneEdit.getText().toString()))
				linkmanPhoneEdit.setText(ApplicationWeekend.getMember().getMobile());
		}
		// The sign button starts enabled only for a logged-in member with the agreement checked.
		// updatePrice only ever disables it.
		if (ApplicationWeekend.getMember() != null && agreementCheckBox.isChecked()) {
			signButton.setEnabled(true);
		} else {
			signButton.setEnabled(false);
		}
		// With a session, the login prompt is hidden. The coin block appears only if the product
		// allows coins, and then coinLimit is chosen by VIP status and the member's coin info is
		// requested asynchronously.
		if (ApplicationWeekend.hasSessionId(context)) {
			notLoginLayout.setVisibility(View.GONE);
			if (product.getCan_use_coin() == 1) {// 是否可以使用帛币
				coinContainer.setVisibility(View.VISIBLE);
				coinLimit = ApplicationWeekend.isVip() ? product.getVip_coin_limit() : product.getCoin_limit();
				RequestParams params = new RequestParams(true);
				params.put("yooyo_sessid", ApplicationWeekend.getSessionId(context));
				HttpClient.post(this, ApiConfig.memberCoinInfoUrl, params, new PTourOrderCoinCallback(this, (Activity) context));
			} else {
				coinContainer.setVisibility(View.GONE);
			}
		} else {
			notLoginLayout.setVisibility(View.VISIBLE);
			coinContainer.setVisibility(View.GONE);
			signButton.setEnabled(false);
		}

		// 初始化价格
		priceList = (List<PriceResult>) getIntent().getSerializableExtra("price_list");
		// The first price entry is the default date. The button shows only the first ten
		// characters of its sell date.
		priceResult = priceList.get(0);
		departureDateButton.setText(priceResult.getSell_date().substring(0, 10));
		roomPriceDiffText.setText(priceResult.getRoom_price_diff().toString());// 单房差额度
		// Runs after priceResult is set, so totalPrice and payPrice are filled before any
		// submission.
		updatePrice(adultAddSub.getNum(), childAddSub.getNum());
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new PTourOrderCountdownHandler(this);
	Runnable runnable = new PTourOrderCountdownRunnable(this);

	/**
	 * Zeroes the timestamp that the next requestRegister call receives.
	 */
	static void resetVerifyCodeTime(ProductPTourOrderActivity activity) {
		activity.verifyCodeTime = 0L;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 根据用户成人/儿童数量动态调整出游信息列表
	 * 
	 * @param newAdultCount
	 *            成人人数
	 * @param newChildCount
	 *            儿童人数
	 */
	void adjustPassengerViews(int newAdultCount, int newChildCount) {
		// Keeps the number of traveler forms equal to adults plus children. Shrinking removes
		// forms from the end, so earlier forms keep their typed text. Growing inflates new forms
		// at the end.
		int currentChildCount = travelerList.getChildCount();
		int newCount = newAdultCount + newChildCount;
		if (currentChildCount > newCount) {// 删除View
			while (currentChildCount > newCount) {
				travelerList.removeViewAt(currentChildCount - 1);
				currentChildCount--;
			}
		} else {// 增加View
			while (currentChildCount < newCount) {
				View childView = LayoutInflater.from(context).inflate(R.layout.inflate_signup, null);
				travelerList.addView(childView, currentChildCount);
				// When the final form is added, the previous form's divider is turned on and the
				// last one's is hidden. Example: growing from 1 to 3 forms, at count 2 the divider
				// of form 1 is shown and that of form 2 is hidden.
				if (currentChildCount == newCount - 1) {
					// Skips the previous-form step when the list was empty before this last form.
					if (currentChildCount - 1 >= 0)
						travelerList.getChildAt(currentChildCount - 1).findViewById(R.id.division).setVisibility(View.VISIBLE);
					childView.findViewById(R.id.division).setVisibility(View.GONE);
				}
				currentChildCount++;
			}
		}
	}

	/**
	 * 计算并更新总价
	 * 
	 * @param adultCount
	 *            成人人数
	 * @param childCount
	 *            儿童人数
	 */
	final void updatePrice(int adultCount, int childCount) {
		// A missing member, a missing price or an unchecked agreement greys out the sign button.
		// Only a missing price stops the calculation, with a toast; otherwise the totals are still
		// shown.
		if (ApplicationWeekend.getMember() == null || priceResult == null || !agreementCheckBox.isChecked()) {
			signButton.setEnabled(false);// 置灰按钮
			if (priceResult == null) {
				ToastUtils.showToast(context, "获取价格失败");
				return;
			}
		}

		salePrice = ApplicationWeekend.isVip() ? priceResult.getVip_sale_price() : priceResult.getSale_price();
		if (salePrice == null) salePrice = new BigDecimal(0);

		// 单房差计算
		BigDecimal spa = new BigDecimal(0);// 单房差
		// Single-room supplement: each empty bed in the last partly filled room costs
		// room_price_diff. Example: 2 per room and 3 adults gives 3 % 2 = 1, so 2 − 1 = 1 bed, and
		// spa = 1 × room_price_diff. A room size of 0 makes % throw ArithmeticException.
		if (adultCount % product.getPeople_num_each_room() != 0) {
			spa = new BigDecimal(product.getPeople_num_each_room() - adultCount % product.getPeople_num_each_room()).multiply(priceResult.getRoom_price_diff());
		}

		// 可抵现帛币
		BigDecimal coinDeduction = new BigDecimal(0);
		// Coins count only when the box is visible and checked: coinPerPerson × head count, capped
		// at maxDeductibleCoin. Example: 10 per person for 3 people is 30, and a cap of 25 gives
		// 25. The label changes only here, and submitOrder sends its text.
		if (coinCheckBox.getVisibility() == View.VISIBLE && coinCheckBox.isChecked()) {
			coinDeduction = new BigDecimal(String.valueOf(coinPerPerson)).multiply(new BigDecimal(adultCount + childCount));
			if (coinDeduction.intValue() > maxDeductibleCoin) coinDeduction = new BigDecimal(maxDeductibleCoin);
			deductibleCoinText.setText(coinDeduction.toString());
		}
		// 保险：每人每天价格 × 行程天数 × (adults + children)
		BigDecimal insurancePrice = insurance == null ? new BigDecimal(0) : insurance.getPrice(product.getDay_num()).multiply(new BigDecimal(adultCount + childCount));
		// Both child totals become child price × childCount. The first feeds totalPrice and the
		// second feeds payPrice.
		BigDecimal totalBeforePrice = new BigDecimal(0);// 原最终售价计算法
		BigDecimal childPriceTotal = new BigDecimal(0);
		BigDecimal child = null;
		if (ApplicationWeekend.isVip()) {
			child = priceResult.getVip_child_price();// 儿童价格
		} else {
			child = priceResult.getChild_price();
		}

		// A child price makes the current-price row visible. When there is no child price,
		// children add nothing to either amount.
		if (child != null) {
			if (currentPriceLayout.getVisibility() == View.GONE) currentPriceLayout.setVisibility(View.VISIBLE);
			if (childCount > 0) {
				totalBeforePrice = child.multiply(new BigDecimal(childCount));// 原最终售价计算法
				childPriceTotal = child.multiply(new BigDecimal(childCount));// 实付金额计算
			}
		}
		// total = sale × adults + spa + child total + insurance, and pay = total − coins, with one
		// coin taken off as one currency unit. Example: sale 1000, 3 adults, spa 200, 1 child at
		// 500, no insurance and 20 coins gives total 3700 and pay 3680.
		totalPrice = salePrice.multiply(new BigDecimal(adultCount)).add(spa).add(totalBeforePrice).add(insurancePrice).toString();// 最终售价总计
		payPrice = salePrice.multiply(new BigDecimal(adultCount)).subtract(coinDeduction).add(spa).add(childPriceTotal).add(insurancePrice).toString();// 实付金额
		// handleSubmitResult later parses finalPriceText as a double, so the formatted text must
		// stay numeric.
		totalPriceText.setText(AppUtils.formatDecimal(totalPrice));
		finalPriceText.setText(AppUtils.formatDecimal(payPrice));
	}

	@Override
	@SuppressLint("InflateParams")
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request codes are 100 calendar, 102 contacts or travelers, 103 meeting place, 104
		// insurance, 105 login and 106 agreement.
		switch (requestCode) {
			case 100:// 万年历
				if (resultCode == Activity.RESULT_OK && intent != null) {
					String selectDate = intent.getStringExtra("date");
					// When no entry matches the date, priceResult becomes null and the button and
					// totals keep their old values.
					priceResult = AppUtils.findPriceByDate(selectDate, priceList);
					if (priceResult != null) {
						departureDateButton.setText(selectDate);
						updatePrice(adultAddSub.getNum(), childAddSub.getNum());
					}
				}
				break;

			case 102:// 出行人
				if (resultCode == Activity.RESULT_OK && intent != null) {
					List<ContactsVo> resultContacts = (List<ContactsVo>) intent.getSerializableExtra("contacts");
					if (resultContacts != null) {
						// Traveler selection replaces the stored list and writes names and card
						// numbers into the forms in order. Contacts beyond the number of forms are
						// ignored, and forms beyond the number of contacts are left untouched.
						if (selectType == 2) {
							travelers.clear();
							travelers.addAll(resultContacts);
							int childCount = travelerList.getChildCount();
							for (int i = 0; i < childCount; i++) {
								if (i < resultContacts.size()) {
									ContactsVo vo = resultContacts.get(i);
									View childView = travelerList.getChildAt(i);
									((TextView) childView.findViewById(R.id.tv_ppo_traveler_name)).setText(vo.getName());
									((TextView) childView.findViewById(R.id.tv_ppo_traveler_cardid)).setText(vo.getCard_no());
								}
							}
						} else if (selectType == 1 && resultContacts.size() > 0) {
							// Only the first returned contact is used as the contact person.
							selectedContact = resultContacts.get(0);
							linkmanNameEdit.setText(resultContacts.get(0).getName());
							linkmanPhoneEdit.setText(resultContacts.get(0).getMobile());
						}
					}
				}
				break;

			case 103:// 集合地点
				if (resultCode == Activity.RESULT_OK && intent != null) {
					depart = (DepartResult) intent.getSerializableExtra("depart");
					if (depart != null) {
						meetingPlaceText.setText(depart.getFlag_no());
					}
				}
				break;

			case 104:// 保险
				if (resultCode == Activity.RESULT_OK && intent != null) {
					// A null insurance means the user chose none; the label and the price both
					// reflect that.
					insurance = (RouteInsurance) intent.getSerializableExtra("insurance");
					((TextView) findViewById(R.id.tv_ppo_select_insurance)).setText(insurance == null ? "我不需要保险" : insurance.getName());
					updatePrice(adultAddSub.getNum(), childAddSub.getNum());
				}
				break;

			case 105:// 登录
				if (resultCode == Activity.RESULT_OK) {
					// After a login the price is only recalculated; this branch does not change
					// the login or coin views.
					updatePrice(adultAddSub.getNum(), childAddSub.getNum());
				}
				break;

			case 106:
				if (resultCode == Activity.RESULT_OK && intent != null) {
					// A missing "sure" extra unchecks the agreement.
					boolean sure = intent.getBooleanExtra("sure", false);
					agreementCheckBox.setChecked(sure);
				}
				break;
		}
	}

	// 提交订单：构造请求参数
	static void submitOrder(ProductPTourOrderActivity activity) {
		// The tour date is taken from the button text, so whatever date is displayed is submitted.
		String tourDate = activity.departureDateButton.getText().toString();
		RequestParams params = new RequestParams(true);
		// The totals sent are the ones from the most recent updatePrice.
		params.put("yooyo_sessid", ApplicationWeekend.getSessionId(activity.context));
		params.put("system_code", "yooyo_weekend");
		params.put("total_price", activity.totalPrice);// 最终售价
		params.put("pay_price", activity.payPrice);// 真正支付金额
		// An empty contact name falls back to the member's user name, then to a fixed placeholder.
		// getMember() is dereferenced, and the sign path calls this method only when a member
		// exists.
		String newContactName = StringUtils.isEmpty(activity.linkmanNameEdit.getText().toString()) ? ApplicationWeekend.getMember().getUser_name() : activity.linkmanNameEdit.getText().toString();// 联系人姓名
		if (StringUtils.isEmpty(newContactName)) newContactName = "default_name";
		params.put("receiver_name", newContactName);
		String newContactNumber = StringUtils.isEmpty(activity.linkmanPhoneEdit.getText().toString()) ? ApplicationWeekend.getMember().getMobile() : activity.linkmanPhoneEdit.getText().toString();
		// The receiver fields and the link_man fields get the same name and number.
		params.put("receiver_mobile", newContactNumber);
		params.put("link_man_name", newContactName);
		params.put("link_man_mobile", newContactNumber);
		String yooyo_uid = ApplicationWeekend.getMember().getYooyo_uid();
		params.put("buyer_uuid", yooyo_uid);
		params.put("occasion_id", 500 + "");
		params.put("order_source", "1");

		params.put("trade_name", activity.product.getProduct_name());
		// Coins are sent only when the box is checked, using the figure last shown by updatePrice.
		if (activity.coinCheckBox.isChecked()) {
			params.put("deductibleCoin", activity.deductibleCoinText.getText().toString());// 使用帛币数
		}

		// The trade holds a single order, addressed by the orders[0] prefix, with order_count 1.
		params.put("orders[0].product_id", activity.product.getProduct_id() + "");
		params.put("orders[0].product_sale_price", activity.salePrice.toString());
		params.put("orders[0].total_price", activity.totalPrice);
		params.put("orders[0].pay_price", activity.payPrice);
		params.put("orders[0].adult_count", activity.adultAddSub.getNum() + "");
		params.put("orders[0].child_count", activity.childAddSub.getNum() + "");
		params.put("orders[0].tour_date", tourDate);
		params.put("orders[0].upgrade_item_ids", "");
		params.put("orders[0].order_count", "1");// 订单个数
		params.put("orders[0].team_id", activity.priceResult.getPrice_id().toString());
		params.put("orders[0].route_team_type_id", activity.priceResult.getRoom_type_id().toString());
		params.put("orders[0].product_no", activity.product.getProduct_no());
		// Sign validation has already ensured that depart is non-null.
		params.put("orders[0].depart_id", activity.depart.getDepart_id().toString());
		if (activity.insurance != null) params.put("orders[0].insurance_id", activity.insurance.getInsurance_id().toString());

		// Every traveler form is sent as orders[0].adults[i] with people_type and id_card_type
		// "1", including the forms counted for children.
		int passencgerCount = activity.travelerList.getChildCount();
		for (int i = 0; i < passencgerCount; i++) {
			View childView = activity.travelerList.getChildAt(i);
			String name = ((EditText) childView.findViewById(R.id.tv_ppo_traveler_name)).getText().toString();
			params.put("orders[0].adults[" + i + "].name", name);
			String cardId = ((EditText) childView.findViewById(R.id.tv_ppo_traveler_cardid)).getText().toString();
			params.put("orders[0].adults[" + i + "].id_card_number", cardId);
			params.put("orders[0].adults[" + i + "].id_card_type", "1");
			params.put("orders[0].adults[" + i + "].people_type", "1");
		}
		HttpClient.post(activity, ApiConfig.tradeAddUrl, params, new SubmitOrderCallback(activity, (Activity) activity.context));
	}

	// 处理下单结果，按支付状态跳转
	static void handleSubmitResult(ProductPTourOrderActivity activity, String response) {
		// A null or empty response is ignored without any message.
		if (response != null && !response.equals("")) {
			RestResult result = (RestResult) JsonHelper.fromJson(response, new PlaceTradeResultType(activity).getType());
			if (!result.isFailed()) {
				PlaceTradeResult data = (PlaceTradeResult) result.getData();
				if (data != null) {
					Intent intent = new Intent();
					// Pay state 0 opens OrderConfirmActivity. State 1 opens PayForActivity when
					// the shown final price is above zero, otherwise PaySuccessActivity with from
					// = NoPayPrice. State 2 opens PaySuccessActivity.
					if (data.getPay_state().intValue() == 0) {
						intent.putExtra("trade", data);
						intent.setClass(activity.context, OrderConfirmActivity.class);
					} else if (data.getPay_state().intValue() == 1) {
						String finalPrice = activity.finalPriceText.getText().toString();
						intent.putExtra("trade", data);
						// Example: a shown price of "0.00" parses to 0.0 and takes the no-payment
						// path.
						if (finalPrice != null && Double.parseDouble(finalPrice) > 0.0) {
							intent.putExtra("product_name", activity.product.getProduct_name());
							intent.putExtra("num", activity.adultAddSub.getNum());
							intent.putExtra("total_price", finalPrice);
							intent.setClass(activity.context, PayForActivity.class);
						} else {
							intent.putExtra("from", "NoPayPrice");
							intent.setClass(activity.context, PaySuccessActivity.class);
						}
					} else if (data.getPay_state().intValue() == 2) {
						intent.putExtra("trade", data);
						intent.setClass(activity.context, PaySuccessActivity.class);
					}
					activity.startActivity(intent);
					activity.finish();
				}
			} else {
				// On failure, the toast prefers the message mapped from the error code and falls
				// back to ret_msg.
				activity.onResume();
				String message = AppUtils.getErrorMessage(result.getError_code());
				ToastUtils.showToast(activity.context, StringUtils.isEmpty(message) ? result.getRet_msg() : message);
			}
		}
	}

	/**
	 * 点击监听器
	 * 
	 */
	static class ClickListener implements View.OnClickListener {
		/**
		 * One instance handles every clickable view and dispatches on the view id.
		 */
		final ProductPTourOrderActivity activity;

		ClickListener(ProductPTourOrderActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.btn_signup_get_verifycode:
				// Asks for a code only when no countdown is running, using mode 3 and an empty
				// invitation code. The sign path uses mode 1 and invitationCode.
				if (!activity.countingDown)
					LoginViewHelper.requestRegister(activity.context, new LoginCallback(activity), activity.phoneText.getText().toString(), activity.loginLayout, activity.passwordText, activity.res, activity.passwordIcon, 3, activity.verifyCodeEdit.getText().toString(), "", activity.verifyCodeTime);
				break;

			case R.id.btn_ppo_select_departure_time:
				intent.setClass(activity.context, SelectDateActivity.class);
				// The whole price list goes to the calendar, and the chosen date returns under
				// request code 100.
				intent.putExtra("date", (Serializable) activity.priceList);
				intent.putExtra("is_vip", ApplicationWeekend.isVip());
				activity.startActivityForResult(intent, 100);
				break;

			case R.id.btn_ppo_selecttraveler:// 选择联系人
				if (ApplicationWeekend.hasSessionId(activity.context)) {
					intent.setClass(activity.context, SelectCommonInfoActivity.class);
					activity.selectType = 1;
					intent.putExtra("type", activity.selectType);
					intent.putExtra("title", "选择联系人");
					activity.startActivityForResult(intent, 102);
				} else {
					ToastUtils.showToast(activity.context, "请先登录");
				}
				break;

			case R.id.btn_ppo_selectlinkman:// 选择出行人
				if (ApplicationWeekend.hasSessionId(activity.context)) {
					intent.setClass(activity.context, SelectCommonInfoActivity.class);
					activity.selectType = 2;
					intent.putExtra("type", activity.selectType);
					intent.putExtra("title", "选择出行人");
					// The traveler picker receives the expected head count and the current
					// selection.
					intent.putExtra("count", activity.adultAddSub.getNum() + activity.childAddSub.getNum());
					intent.putExtra("contacts", (Serializable) activity.travelers);
					activity.startActivityForResult(intent, 102);
				} else {
					ToastUtils.showToast(activity.context, "请先登录");
				}
				break;

			case R.id.ll_ppo_insurance_info:// 保险
				intent.setClass(activity.context, InsuranceInfoActivity.class);
				activity.startActivity(intent);
				break;

			case R.id.tv_ppo_select_insurance:// 选择保险：列表到了再打开 InsuranceDetailActivity
				RequestParams params = new RequestParams(false);
				params.put("product_id", activity.product.getProduct_id() + "");
				HttpClient.post(activity, ApiConfig.productInsuranceListUrl, params, new InsuranceListCallback(activity));
				break;

			case R.id.ll_ppo_meetingplace:// 集合地点
				intent.setClass(activity.context, GetOnActivity.class);
				intent.putExtra("product_id", activity.product.getProduct_id() + "");
				activity.startActivityForResult(intent, 103);
				break;

			case R.id.tv_ppo_apply:
				ToastUtils.showToast(activity.context, "该优惠码无效！");
				break;
			case R.id.tv_ppo_select_couponticket:// 选择优惠券
				intent.setClass(activity.context, SelectCouponActivity.class);
				activity.startActivity(intent);
				break;

			case R.id.btn_ppo_register_login:
				intent.setClass(activity.context, LoginActivity.class);
				intent.putExtra("trunFlag", 105);
				activity.startActivityForResult(intent, 105);
				break;

			case R.id.btn_ppo_sign:
				// Checks run in order: date, contact name, mobile, meeting place, then each
				// traveler form. The first failure shows a toast and returns, so only one problem
				// is reported per tap.
				if (activity.priceResult.getPrice_id() == null) {
					ToastUtils.showToast(activity.context, "请选择出游日期");
					return;
				}

				if (StringUtils.isEmpty(activity.linkmanNameEdit.getText().toString())) {
					ToastUtils.showToast(activity.context, "请输入联系人姓名");
					return;
				}

				if (!ValidateUtils.isValidMobile(activity.linkmanPhoneEdit.getText().toString())) {
					ToastUtils.showToast(activity.context, "请输入正确的联系人手机号");
					return;
				}

				if (activity.depart == null) {
					ToastUtils.showToast(activity.context, "请选择集中地点");
					return;
				}

				int childCount = activity.travelerList.getChildCount();
				for (int i = 0; i < childCount; i++) {
					View childView = activity.travelerList.getChildAt(i);
					EditText nameEdittext = (EditText) childView.findViewById(R.id.tv_ppo_traveler_name);
					if (StringUtils.isEmpty(nameEdittext.getText().toString())) {
						ToastUtils.showToast(activity.context, "第" + (i + 1) + "位出行人姓名为空");
						return;
					}
					EditText idEdittext = (EditText) childView.findViewById(R.id.tv_ppo_traveler_cardid);
					if (!ValidateUtils.isValidIdCard(idEdittext.getText().toString())) {
						ToastUtils.showToast(activity.context, "第" + (i + 1) + "位出行人身份证号错误");
						return;
					}
				}

				// A logged-in member submits directly. Otherwise the phone and code go to
				// requestRegister, and LoginCallback receives the result.
				if (ApplicationWeekend.getMember() != null) {
					ProductPTourOrderActivity.submitOrder(activity);
				} else {// 未登录注册登录
					if (!ValidateUtils.isValidMobile(activity.phoneText.getText().toString())) {
						ToastUtils.showToast(activity.context, "请输入正确的手机号");
						return;
					}
					LoginViewHelper.requestRegister(activity.context, new LoginCallback(activity), activity.phoneText.getText().toString(), activity.loginLayout, activity.passwordText, activity.res, activity.passwordIcon, 1, activity.verifyCodeEdit.getText().toString(), activity.invitationCode, activity.verifyCodeTime);
				}
				break;

			case R.id.tv_ppo_service_terms:
				// Loads the terms column and hands it, together with the reusable intent, to
				// ServiceTermsCallback.
				ColumnLoader.loadColumn(activity.context, "5110000", new ServiceTermsCallback(this, intent));
				break;

			case R.id.iv_ppo_late_shift:
				ToastUtils.showToast(activity.context, "这又是什么鬼");
				AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
				builder.setMessage("说明标签");
				builder.create().show();
				break;
			case R.id.tv_ppo_contract:
				intent.setClass(activity.context, WebViewActivity.class);
				// The contract page is loaded from the app's bundled assets.
				intent.putExtra("url", "file:///android_asset/neterror/contract.html");
				activity.startActivity(intent);
				break;
			}

		}
	}
}
