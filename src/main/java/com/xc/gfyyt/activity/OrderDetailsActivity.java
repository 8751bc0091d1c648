/*
 * Shows the details of one trade and lets an unpaid trade be paid or cancelled. onCreate needs a
 * session; it posts the session and trade_id to the trade-get URL, and OrderDetailResponseHandler
 * handles the reply. The static helpers then fill the header and inflate one view per order:
 * route/travel orders get a tour layout with a traveller list, set/journey orders are skipped, and
 * every other type gets a single-item layout with optional hotel and bill blocks. The nested
 * listeners expand and collapse these blocks using the activity's shared arrow drawables, and run
 * the cancel request or the move to payment. finishWithResult returns the trade id to
 * MemberOrderActivity once a cancel has gone through.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.db.TradeResultDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.StateConst;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.OrderResultVo;
import com.xc.gfyyt.vo.PlaceTradeResult;
import com.xc.gfyyt.vo.TradeResultParam;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderDetailsActivity extends DetailActivity {
	final static String CLASS_NAME = OrderDetailsActivity.class.getName();

	/**
	 * Parent view that receives one inflated view per displayable order in showTradeDetail.
	 */
	LinearLayout ordersContainer;
	/**
	 * Arrow drawables shared by every toggle listener; their bounds are set in onCreate because
	 * setCompoundDrawables draws nothing for a drawable without bounds.
	 */
	Drawable collapsedIcon;
	Drawable expandedIcon;
	Drawable emptyIcon;
	Drawable headerIcon;
	TextView totalPriceText;
	TextView stateText;
	TextView countText;
	TextView orderTimeText;
	TextView tradeNoText;
	LayoutInflater inflater = null;
	SimpleDateFormat dateFormat;
	private String tradeId;
	private String sessionId;

	/**
	 * Read by the pay and cancel handlers, so it must hold the loaded trade before either button
	 * is pressed.
	 */
	TradeResultParam tradeResult;
	Button payButton;
	Button cancelButton;
	/**
	 * Price shown in place of the total when present; OnClickListenerDetail calls toString on it,
	 * so it must be non-null when the fee-breakdown link is tapped.
	 */
	BigDecimal payPrice;
	/**
	 * Looked up only when cancel is clicked, so showCancelResult works only after that click.
	 */
	TextView cancelStatusText;
	LinearLayout cancelPanel;
	/**
	 * True when the trade has exactly one order; its detail section then starts expanded.
	 */
	boolean singleOrder = false;
	/**
	 * Set through markCancelled; finishWithResult sends a result only when this is true.
	 */
	boolean cancelled = false;
	TradeResultDao dbHelper;
	RequestParams request;
	private String fromActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.u_orderdetail_list2);
		sessionId = ApplicationWeekend.getSessionId(this);
		// Without a session the activity only shows a login toast, so no views, listeners or
		// request are set up.
		if (sessionId == null) {
			ToastUtils.showToast(context, "请先登录!");
		} else {
			setLeftButton(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finishWithResult();
				}
			});
			fromActivity = getIntent().getStringExtra("from");
			tradeId = getIntent().getStringExtra("trade_id");
			headerIcon = this.getResources().getDrawable(R.drawable.p_msg);
			setTitle("订单详情");

			stateText = (TextView) findViewById(R.id.tag_text1);
			countText = (TextView) findViewById(R.id.order_count);
			totalPriceText = (TextView) findViewById(R.id.total_price);
			orderTimeText = (TextView) findViewById(R.id.order_time);
			tradeNoText = (TextView) findViewById(R.id.order_no);
			ordersContainer = (LinearLayout) findViewById(R.id.orders_container);
			cancelPanel = (LinearLayout) findViewById(R.id.cancel_panel);
			cancelPanel.setVisibility(View.GONE);
			collapsedIcon = this.getResources().getDrawable(R.drawable.p_arrow_down);
			expandedIcon = this.getResources().getDrawable(R.drawable.p_arrow_up);
			// Bounds must come before these drawables are passed to setCompoundDrawables in the
			// toggle listeners.
			collapsedIcon.setBounds(0, 0, collapsedIcon.getMinimumWidth(), collapsedIcon.getMinimumHeight());
			expandedIcon.setBounds(0, 0, expandedIcon.getMinimumWidth(), expandedIcon.getMinimumHeight());
			// Day-only format used for hotel dates, bill validity and the bill period text.
			dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			inflater = LayoutInflater.from(this);
			// Session id and trade id are the two request fields; the reply goes to
			// OrderDetailResponseHandler, which gets both this activity and the context.
			request = new RequestParams(true);
			request.put("yooyo_sessid", sessionId);
			request.put("trade_id", tradeId);
			HttpClient.post(OrderDetailsActivity.this, ApiConfig.tradeGetUrl, request, new OrderDetailResponseHandler(OrderDetailsActivity.this, (Activity) context));
		}
	}

	/**
	 * Records a successful cancel so that leaving through the back key or the left button reports
	 * it to the caller.
	 */
	static void markCancelled(OrderDetailsActivity activity) {
		activity.cancelled = true;
	}

	/**
	 * On success the status line shows the redirect message; on failure the button label goes back
	 * from "正在取消..." to "取消订单". In both cases the icon gets bounds from its minimum size and is
	 * shown left of the status text, which needs cancelStatusText from the cancel click.
	 */
	static void showCancelResult(OrderDetailsActivity activity, boolean success, Drawable icon) {
		if (success) {
			activity.cancelStatusText.setText("取消成功,5秒后跳转");
		} else {
			activity.cancelButton.setText("取消订单");
		}
		icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
		activity.cancelStatusText.setCompoundDrawables(icon, null, null, null);
	}

	/**
	 * Fills the trade-level fields first, then builds the order views in list order. One
	 * OnClickListenerButton is shared by pay and cancel and tells them apart by view id. The
	 * orders list must be non-null because its size is read without a check.
	 */
	static void showTradeDetail(OrderDetailsActivity activity, TradeResultParam param) {
		OnClickListenerButton buttonListener = new OnClickListenerButton(activity);
		activity.cancelPanel.setVisibility(View.VISIBLE);
		activity.cancelButton = (Button) activity.findViewById(R.id.cancel_button);
		activity.payButton = (Button) activity.findViewById(R.id.pay_button);
		activity.payButton.setOnClickListener(buttonListener);
		activity.cancelButton.setOnClickListener(buttonListener);
		// Null header fields become empty strings instead of the text "null".
		activity.orderTimeText.setText(param.getOrder_time() == null ? "" : AppUtils.formatDateTime(param.getOrder_time()));
		if (param.getState() != null) {
			// The numeric trade state is mapped to a display name through StateConst.TradeState.
			activity.stateText.setText(StateConst.TradeState.valueOf(new Long(param.getState().intValue()).intValue())
					.getName());
		}
		BigDecimal totalPrice = param.getTotal_price();
		activity.totalPriceText.setText(totalPrice == null ? "" : totalPrice.toString());
		activity.tradeNoText.setText(param.getTrade_no() == null ? "" : param.getTrade_no());
		activity.countText.setText(param.getOrder_count() == null ? "" : param.getOrder_count() + "份");
		// The pay price overrides the total just written: with a total of 100 and a pay price of
		// 80, the label ends as "80"; with no pay price it stays "100".
		activity.payPrice = param.getPay_price();
		if (activity.payPrice == null) {
			activity.totalPriceText.setText(totalPrice == null ? "" : totalPrice.toString());
		} else {
			activity.totalPriceText.setText(activity.payPrice.toString());
		}
		List<OrderResultVo> orders = param.getOrders();
		// only unpaid trades (or state -100) can still be paid or cancelled
		if (param.getState() != null && param.getState().intValue() != -100
				&& param.getState().intValue() != StateConst.TradeState.DAIFUKUAN.getValue()) {
			activity.payButton.setVisibility(View.GONE);
			activity.cancelButton.setVisibility(View.GONE);
		}
		// Checked before the loop so every order view can read it while it is built.
		if (orders.size() == 1) {
			activity.singleOrder = true;
		}
		for (int i = 0; i < orders.size(); i++) {
			OrderResultVo order = orders.get(i);
			String baseType = order.getBase_type();
			// route and travel go to the tour branch below; set and journey fall through both
			// tests, so no view is added for them.
			if (!"route".equals(baseType) && !"travel".equals(baseType)) {
				if (!"set".equals(baseType) && !"journey".equals(baseType)) {
					View itemView = activity.inflater.inflate(R.layout.activity_order_single_details, null);
					TextView nameText = (TextView) itemView.findViewById(R.id.tv_order_name);
					TextView orderCountText = (TextView) itemView.findViewById(R.id.order_count);
					TextView orderStateText = (TextView) itemView.findViewById(R.id.tv_state_str);
					TextView validDateText = (TextView) itemView.findViewById(R.id.tv_end_time);
					if ("hotel".equals(baseType)) {
						// Only the first hotel is shown, and its block stays hidden when the list
						// is null or empty.
						List<OrderResultVo.HotelResult> hotels = order.getHotels();
						if (hotels != null && hotels.size() != 0) {
							OrderResultVo.HotelResult hotel = hotels.get(0);
							((LinearLayout) itemView.findViewById(R.id.ll_hotels)).setVisibility(View.VISIBLE);
							TextView hotelNameText = (TextView) itemView.findViewById(R.id.tv_hotel_name);
							TextView roomTypeText = (TextView) itemView.findViewById(R.id.tv_room_type_name);
							TextView checkInText = (TextView) itemView.findViewById(R.id.tv_check_in_time);
							TextView checkOutText = (TextView) itemView.findViewById(R.id.tv_check_out_time);
							TextView nightsText = (TextView) itemView.findViewById(R.id.tv_night_num);
							TextView peopleText = (TextView) itemView.findViewById(R.id.tv_people_names);
							hotelNameText.setText(hotel.getHotel_name());
							peopleText.setText(hotel.getPeople_names());
							roomTypeText.setText(hotel.getRoom_type_name());
							checkInText.setText(activity.dateFormat.format(hotel.getCheck_in_time()));
							checkOutText.setText(activity.dateFormat.format(hotel.getCheck_out_time()));
							nightsText.setText("共  " + hotel.getNight_num() + " 晚");
						}
					}
					if (order.getState() != null) {
						// Order states use HotelTicketState, while the trade header uses
						// TradeState.
						orderStateText.setText(StateConst.HotelTicketState.valueOf(new Long(order.getState().intValue()).intValue())
								.getName());
					}
					LinearLayout detailsLayout = (LinearLayout) itemView.findViewById(R.id.ll_gone_single);
					RelativeLayout headerLayout = (RelativeLayout) itemView.findViewById(R.id.tag_text10);
					LinearLayout billInfoLayout = (LinearLayout) itemView.findViewById(R.id.ll_bill_tip);
					LinearLayout validDateLayout = (LinearLayout) itemView.findViewById(R.id.ll_no_bills);
					TextView noticeText = (TextView) itemView.findViewById(R.id.tv_bill);
					ImageView arrowIcon = (ImageView) itemView.findViewById(R.id.iv_arrows);
					LinearLayout billTitleLayout = (LinearLayout) itemView.findViewById(R.id.ll_bills);
					// This listener gets only the details layout and the arrow, so it serves the
					// tag_text10 header alone.
					headerLayout.setOnClickListener(new OnClickListenerSingle(activity, detailsLayout, arrowIcon,
							null, null, true, null));
					nameText.setText(order.getOrder_name() == null ? "" : order.getOrder_name());
					orderCountText.setText(order.getOrder_count() == null ? "" : "" + order.getOrder_count());
					List<OrderResultVo.BillResult> bills = order.getBills();
					// Only the first bill is shown; with no bills the validity row is hidden.
					if (bills != null && bills.size() > 0) {
						Date endTime = order.getBills().get(0).getEnd_time();
						if (endTime != null) {
							validDateText.setText("（有效日期至：" + activity.dateFormat.format(endTime) + "）");
						}
						validDateLayout.setVisibility(View.VISIBLE);
						billTitleLayout.setVisibility(View.VISIBLE);
						OrderResultVo.BillResult bill = order.getBills().get(0);
						TextView billNameText = (TextView) itemView.findViewById(R.id.tag_text17);
						TextView billPeriodText = (TextView) itemView.findViewById(R.id.tv_valid_time);
						TextView billPwdText = (TextView) itemView.findViewById(R.id.tv_bill_pwd);
						TextView billCountText = (TextView) itemView.findViewById(R.id.tv_order_product_count);
						TextView billNoText = (TextView) itemView.findViewById(R.id.tv_bill_no);
						TextView billHintText = (TextView) itemView.findViewById(R.id.tv_flag);
						LinearLayout billDetailLayout = (LinearLayout) itemView.findViewById(R.id.ll_bills_data);
						String billNo = bill.getBill_no();
						String startTime = String.valueOf(bill.getStart_time());
						billCountText.setText(bill.getOrder_product_count() + "张");
						billNameText.setText(bill.getBill_name() == null ? "" : "电子券名称：" + bill.getBill_name());
						// The period, password, ticket notice and an expandable bill block appear
						// only when there is a bill number. Otherwise the notice is hidden and the
						// bill name gets a listener in hint mode (toggle false).
						if (!StringUtils.isEmpty(billNo) && !StringUtils.isEmpty(startTime)) {
							billNoText.setText(billNo);
							// Period is built as start, separator, end, and either date may be
							// missing; with no end time the text ends at "至  ".
							String period = "";
							if (bill.getStart_time() != null) {
								period = "" + activity.dateFormat.format(bill.getStart_time());
							}
							period = period + " 至  ";
							if (bill.getEnd_time() != null) {
								period = period + activity.dateFormat.format(bill.getEnd_time());
							}
							billPeriodText.setText(period);
							billPwdText.setText(bill.getBill_pwd());
							billNameText.setOnClickListener(new OnClickListenerSingle(activity, null,
									null, billNameText, billDetailLayout, true, billHintText));
							billInfoLayout.setVisibility(View.VISIBLE);
							noticeText.setVisibility(View.VISIBLE);
							noticeText.setText("您已预订成功，换票凭证稍后将通过短信发出，请注意查收，如15分钟未收到短信请致电客服热线。");
						} else {
							noticeText.setVisibility(View.GONE);
							billNameText.setOnClickListener(new OnClickListenerSingle(activity, null,
									null, billNameText, billDetailLayout, false, billHintText));
						}
					} else {
						validDateLayout.setVisibility(View.GONE);
					}
					// A single order opens already expanded, so its arrow must show the "up" state
					// to match.
					if (activity.singleOrder) {
						detailsLayout.setVisibility(View.VISIBLE);
						arrowIcon.setImageResource(R.drawable.p_arrow_up);
					}
					activity.ordersContainer.addView(itemView);
				}
			} else {
				// Tour layout for route/travel orders, with a fee-breakdown link, a collapsible
				// detail section and a traveller list.
				View itemView = activity.inflater.inflate(R.layout.activity_order_ptour_detail, null);
				TextView nameText = (TextView) itemView.findViewById(R.id.tv_trade_name);
				TextView orderStateText = (TextView) itemView.findViewById(R.id.tag_text1);
				TextView priceText = (TextView) itemView.findViewById(R.id.total_price);
				TextView tourDateText = (TextView) itemView.findViewById(R.id.tv_tour_date);
				TextView orderNoText = (TextView) itemView.findViewById(R.id.order_no);
				((TextView) itemView.findViewById(R.id.tag_text12))
						.setOnClickListener(new OnClickListenerDetail(activity, order));
				LinearLayout headerLayout = (LinearLayout) itemView.findViewById(R.id.tag_text9);
				LinearLayout detailsLayout = (LinearLayout) itemView.findViewById(R.id.ll_show_ptour);
				nameText.setText(order.getOrder_name() == null ? "" : order.getOrder_name());
				if (order.getState() != null) {
					orderStateText.setText(StateConst.HotelTicketState.valueOf(new Long(order.getState().intValue()).intValue())
							.getName());
				}
				// Each tour view shows the trade-level price, pay price first, not a price of its
				// own order.
				if (activity.payPrice == null) {
					priceText.setText(totalPrice == null ? "" : totalPrice.toString());
				} else {
					priceText.setText(activity.payPrice.toString());
				}
				tourDateText.setText(order.getTour_date() == null ? "" : order.getTour_date());
				orderNoText.setText(order.getOrder_no() == null ? "" : order.getOrder_no());
				headerLayout.setOnClickListener(new OnClickListenerPtour(activity, detailsLayout, nameText));
				List<OrderResultVo.TouristerResult> travellers = order.getTravellers();
				if (travellers != null && travellers.size() != 0) {
					LinearLayout travellersPanel = (LinearLayout) itemView.findViewById(R.id.ll_travellers);
					LinearLayout travellersContainer = (LinearLayout) itemView.findViewById(R.id.ll_traveller_details);
					travellersPanel.setVisibility(View.VISIBLE);
					// One inflated row per traveller, titled by position: the first is "旅客1", the
					// second "旅客2".
					for (int j = 0; j < travellers.size(); j++) {
						OrderResultVo.TouristerResult traveller = travellers.get(j);
						View travellerView = activity.inflater.inflate(R.layout.item_order_travellers, null);
						TextView titleText = (TextView) travellerView.findViewById(R.id.tag_text16);
						TextView travellerNameText = (TextView) travellerView.findViewById(R.id.tv_name);
						TextView idCardText = (TextView) travellerView.findViewById(R.id.tv_card_number);
						TextView mobileText = (TextView) travellerView.findViewById(R.id.tv_mobile);
						TextView idCardTypeText = (TextView) travellerView.findViewById(R.id.tv_id_card_type_str);
						LinearLayout travellerDetailLayout = (LinearLayout) travellerView.findViewById(R.id.ll_travellers);
						titleText.setText("旅客" + (j + 1));
						travellerNameText.setText(traveller.getName() == null ? "" : traveller.getName());
						// A missing ID number or mobile shows "无"; a missing ID type shows the
						// placeholder label "证件类型".
						idCardText.setText(traveller.getId_card_number() == null ? "无" : traveller.getId_card_number());
						mobileText.setText(traveller.getMobile() == null ? "无" : traveller.getMobile());
						idCardTypeText.setText(traveller.getId_card_type_str() == null ? "证件类型"
								: traveller.getId_card_type_str());
						// Each traveller row gets its own listener, bound to that row's detail
						// layout and title.
						titleText.setOnClickListener(new OnClickListenerByTradeller(activity, travellerDetailLayout,
								titleText));
						travellersContainer.addView(travellerView);
					}
				}
				// Expanded on open for a single order, with the up arrow set to match; the
				// drawable already has bounds from onCreate.
				if (activity.singleOrder) {
					detailsLayout.setVisibility(View.VISIBLE);
					nameText.setCompoundDrawables(null, null, activity.expandedIcon, null);
				}
				activity.ordersContainer.addView(itemView);
			}
		}
	}

	/**
	 * A result is set only after a cancel that was opened from MemberOrderActivity; the trade id
	 * goes back as a long, so tradeId must be a numeric string or parseLong throws. The activity
	 * finishes in every case.
	 */
	final void finishWithResult() {
		if (cancelled && fromActivity != null && fromActivity.equals("MemberOrderActivity")) {
			Intent i = new Intent(context, MemberOrderActivity.class);
			i.putExtra("tradeId", Long.parseLong(tradeId));
			OrderDetailsActivity.this.setResult(Activity.RESULT_OK, i);
		}
		OrderDetailsActivity.this.finish();
	}
	/**
	 * Back is sent through finishWithResult so the cancel result is delivered. The method returns
	 * false for every key without calling super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishWithResult();
		}
		return false;
	}

	/**
	 * 按钮操作
	 */
	static class OnClickListenerButton implements android.view.View.OnClickListener {
		/**
		 * Listener shared by the pay and cancel buttons, chosen by view id; both read the
		 * activity's tradeResult.
		 */
		final OrderDetailsActivity activity;

		OnClickListenerButton(OrderDetailsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 取消
			case R.id.cancel_button:
				// Pay is disabled while the cancel request runs, and the status text is fetched
				// here because showCancelResult writes to it.
				activity.payButton.setEnabled(false);
				activity.cancelStatusText = (TextView) activity.findViewById(R.id.cancel_status_text);
				final Long trade_id = activity.tradeResult.getTrade_id();
				activity.cancelButton.setText("正在取消...");
				// A fresh RequestParams replaces the one built in onCreate; it carries the trade
				// id and operate_type "1" to the state-update URL, and the trade id is also passed
				// to the response handler.
				activity.request = new RequestParams();
				activity.request.put("trade_id", Long.toString(trade_id));
				activity.request.put("operate_type", "1");
				HttpClient.post(activity.context, ApiConfig.tradeStateUpdateUrl, activity.request, new CancelOrderResponseHandler(this, (Activity) activity.context, trade_id));
				break;
			// 支付
			case R.id.pay_button:
				Intent intent = new Intent();
				intent.putExtra("product_name", activity.tradeResult.getTrade_name());
				intent.putExtra("num", activity.tradeResult.getOrder_count());
				// Same rule as the screen: pay price if set, otherwise the total, which must then
				// be non-null.
				if (activity.tradeResult.getPay_price() == null) {
					intent.putExtra("total_price", activity.tradeResult.getTotal_price().toString());
				} else {
					intent.putExtra("total_price", activity.tradeResult.getPay_price().toString());
				}
				// Only the trade id goes into the PlaceTradeResult handed to PayForActivity. The
				// detail screen finishes right after starting payment.
				PlaceTradeResult pr = new PlaceTradeResult();
				pr.setTrade_id(activity.tradeResult.getTrade_id());
				intent.putExtra("trade", pr);
				intent.setClass(activity.context, PayForActivity.class);
				activity.startActivity(intent);
				activity.finish();
				break;
			}
		}
	}

	/**
	 * 点击事件处理 折叠被屏蔽的出行人
	 */
	static class OnClickListenerByTradeller implements android.view.View.OnClickListener {
		/**
		 * Expands or collapses one traveller's detail rows when that traveller's title is tapped.
		 */
		final OrderDetailsActivity activity;
		private LinearLayout container;
		private TextView titleText;

		public OnClickListenerByTradeller(OrderDetailsActivity activity, LinearLayout container, TextView titleText) {
			super();
			this.activity = activity;
			this.container = container;
			this.titleText = titleText;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 折叠被屏蔽的出行人
				case R.id.tag_text16:
					// The right-hand arrow follows the state: up when shown, down when hidden.
					if (container.getVisibility() == View.VISIBLE) {
						container.setVisibility(View.GONE);
						titleText.setCompoundDrawables(null, null, activity.collapsedIcon, null);
					} else {
						container.setVisibility(View.VISIBLE);
						titleText.setCompoundDrawables(null, null, activity.expandedIcon, null);
					}
					break;
			}
		}
	}

	/**
	 * 点击事件处理
	 */
	static class OnClickListenerDetail implements android.view.View.OnClickListener {
		/**
		 * Opens CostDetailsActivity for one tour order, passing the order and the trade-level pay
		 * price as a string.
		 */
		final OrderDetailsActivity activity;
		OrderResultVo order;

		public OnClickListenerDetail(OrderDetailsActivity activity, OrderResultVo order) {
			super();
			this.activity = activity;
			this.order = order;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 查费用构成明细
				case R.id.tag_text12:
					Intent intent = new Intent();
					intent.setClass(activity.context, CostDetailsActivity.class);
					intent.putExtra("order", order);
					intent.putExtra("payPrice", activity.payPrice.toString());
					activity.startActivity(intent);
					break;
			}
		}
	}

	/**
	 * Toggles a tour order's detail section from its header and swaps the arrow on the order name.
	 */
	static class OnClickListenerPtour implements android.view.View.OnClickListener {
		final OrderDetailsActivity activity;
		private LinearLayout detailsLayout;
		private TextView titleText;

		public OnClickListenerPtour(OrderDetailsActivity activity, LinearLayout detailsLayout, TextView titleText) {
			super();
			this.activity = activity;
			this.detailsLayout = detailsLayout;
			this.titleText = titleText;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 折叠折叠出行信息
				case R.id.tag_text9:
					if (detailsLayout.getVisibility() == View.VISIBLE) {
						detailsLayout.setVisibility(View.GONE);
						titleText.setCompoundDrawables(null, null, activity.collapsedIcon, null);
					} else {
						detailsLayout.setVisibility(View.VISIBLE);
						titleText.setCompoundDrawables(null, null, activity.expandedIcon, null);
					}
					break;
			}
		}
	}

	/**
	 * 点击事件处理
	 */
	static class OnClickListenerSingle implements android.view.View.OnClickListener {
		/**
		 * Serves two roles by view id: the item header (tag_text10) toggles detailsLayout and its
		 * ImageView arrow, and the bill name (tag_text17) toggles the bill block. Each instance
		 * only receives the views for its own role, and the rest are null.
		 */
		final OrderDetailsActivity activity;
		private LinearLayout detailsLayout;
		/**
		 * Taken from the isClear argument: true when the bill has a number and its data block can
		 * be opened.
		 */
		private boolean toggleBillLayout = false;
		private TextView titleView;
		private LinearLayout billLayout;
		private ImageView arrowIcon;
		private TextView dateText;

		public OnClickListenerSingle(OrderDetailsActivity activity, LinearLayout detailsLayout, ImageView arrowIcon, TextView titleText, LinearLayout billLayout,
				boolean isClear, TextView dateText) {
			super();
			this.activity = activity;
			this.detailsLayout = detailsLayout;
			this.arrowIcon = arrowIcon;
			this.titleView = titleText;
			this.billLayout = billLayout;
			this.toggleBillLayout = isClear;
			this.dateText = dateText;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 折叠折叠出行信息
				case R.id.tag_text10:
					// Uses image resources rather than compound drawables, because the header
					// arrow is a separate ImageView.
					if (detailsLayout.getVisibility() == View.GONE) {
						detailsLayout.setVisibility(View.VISIBLE);
						arrowIcon.setImageResource(R.drawable.p_arrow_up);
					} else {
						detailsLayout.setVisibility(View.GONE);
						arrowIcon.setImageResource(R.drawable.p_arrow_down);
					}
					break;
				case R.id.tag_text17:
					// With a bill number, the bill data block opens and closes under the bill
					// name.
					if (toggleBillLayout) {
						// 折叠电子券信息
						if (billLayout.getVisibility() == View.GONE) {
							billLayout.setVisibility(View.VISIBLE);
							titleView.setCompoundDrawables(null, null, activity.expandedIcon, null);
						} else {
							billLayout.setVisibility(View.GONE);
							titleView.setCompoundDrawables(null, null, activity.collapsedIcon, null);
						}
					} else {
						// Without a bill number the data block stays hidden and only the hint text
						// toggles, with the arrows the other way round: down while the hint is
						// shown, up while it is hidden.
						billLayout.setVisibility(View.GONE);
						if (dateText.getVisibility() == View.GONE) {
							dateText.setVisibility(View.VISIBLE);
							titleView.setCompoundDrawables(null, null, activity.collapsedIcon, null);
						} else {
							dateText.setVisibility(View.GONE);
							titleView.setCompoundDrawables(null, null, activity.expandedIcon, null);
						}
					}
			}
		}
	}

	/**
	 * Toggles a ticket block by its title id.
	 */
	static class OnClickListenerTicket implements android.view.View.OnClickListener {
		/**
		 * Same expand/collapse pattern as OnClickListenerPtour, keyed to the tag_text13 title.
		 */
		private LinearLayout detailsLayout;
		private TextView titleText;
		OrderDetailsActivity activity;

		public OnClickListenerTicket(OrderDetailsActivity activity, LinearLayout detailsLayout, TextView titleText) {
			super();
			this.activity = activity;
			this.detailsLayout = detailsLayout;
			this.titleText = titleText;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 折叠机票
				case R.id.tag_text13:
					if (detailsLayout.getVisibility() == View.VISIBLE) {
						detailsLayout.setVisibility(View.GONE);
						titleText.setCompoundDrawables(null, null, activity.collapsedIcon, null);
					} else {
						detailsLayout.setVisibility(View.VISIBLE);
						titleText.setCompoundDrawables(null, null, activity.expandedIcon, null);
					}
					break;
			}
		}
	}
}
