/*
 * Runs the order flows end to end under Robolectric, starting each test by logging in through the
 * password form so the member's session is shared by the later requests. Product detail screens
 * then open the single, tour, hotel and package order forms. Screens that a form opens for a
 * result (contact picker, meeting places, insurance, the form's edit screen) are followed, acted
 * on, and their result code and intent fed back through receiveResult with the intent that opened
 * them. Forms load their data asynchronously, so each step first waits on a condition with
 * AppTestSupport.waitFor. Expected amounts are recomputed with BigDecimal from the form's own
 * price data, so the checks hold for whatever prices load.
 */
package com.xc.gfyyt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.AppTestSupport;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.AddAndSubView;
import com.xc.gfyyt.vo.PlaceTradeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

/**
 * Ordering: single, group-tour and package orders on to pay, contacts and travellers,
 * placing the trade, and the rules the order forms rest on. Member 13700137000 (100 coins, not VIP).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	/** Logs in through the app's password form, opened as the order forms open it. */
	static void logIn() throws Exception {
		// The trunFlag extra opens login the way the order forms do.
		LoginActivity login = AppTestSupport.open(LoginActivity.class, new Intent().putExtra("trunFlag", 105));
		((EditText) login.findViewById(R.id.phone_num)).setText("13700137000");
		((EditText) login.findViewById(R.id.password)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		// Success is judged only by the login screen finishing; assertTrue fails if it has not
		// finished when waitFor returns.
		assertTrue(AppTestSupport.waitFor(() -> login.isFinishing()));
	}

	/** The single-ticket order form, booked from the product's detail screen. */
	static ProductSingleOrderActivty singleOrder(int productId) throws Exception {
		// More than one price row is awaited because a test books the date of priceList.get(1);
		// coinUnit above zero marks that the order form has loaded its coin data.
		ProductSingleDetailActivty detail = AppTestSupport.open(ProductSingleDetailActivty.class, new Intent().putExtra("productId", productId));
		assertTrue(AppTestSupport.waitFor(() -> detail.priceList.size() > 1));
		detail.findViewById(R.id.product_single_detail_order_btn).performClick();
		ProductSingleOrderActivty order = AppTestSupport.follow(detail);
		assertTrue(AppTestSupport.waitFor(() -> order.coinUnit > 0));
		return order;
	}

	/**
	 * Opens the group-tour order form for product 1005 from its detail screen, waiting first for
	 * the detail's prices and then for the form's per-person coin value.
	 */
	static ProductPTourOrderActivity tourOrder() throws Exception {
		ProductTourDetailActivty detail = AppTestSupport.open(ProductTourDetailActivty.class, new Intent().putExtra("productId", 1005));
		assertTrue(AppTestSupport.waitFor(() -> detail.priceResults.size() > 0));
		detail.findViewById(R.id.go_to_order_buttton).performClick();
		ProductPTourOrderActivity order = AppTestSupport.follow(detail);
		assertTrue(AppTestSupport.waitFor(() -> order.coinPerPerson > 0));
		return order;
	}

	/**
	 * Clicks the stepper's last child, taken as its increase button, once per requested time; in
	 * the single form one tap takes the count from one to two tickets.
	 */
	static void tap(AddAndSubView stepper, int times) {
		for (int i = 0; i < times; i++) {
			stepper.getChildAt(stepper.getChildCount() - 1).performClick();
		}
	}

	/**
	 * Robolectric does not lay out list rows by itself; populateItems fills the ListView's
	 * children from its adapter so getChildAt can return the row at that position.
	 */
	static View row(ListView list, int position) {
		shadowOf(list).populateItems();
		return list.getChildAt(position);
	}

	/** Ticks the first row of the contact picker the form opened and returns the picker's choice to the form. */
	static void pickFirst(Activity form, int list) throws Exception {
		// Peeking leaves the started intent queued for AppTestSupport.follow; the same intent is
		// later given to receiveResult so the form sees a reply to its own request.
		Intent open = shadowOf(form).peekNextStartedActivityForResult().intent;
		SelectCommonInfoActivity picker = AppTestSupport.follow(form);
		assertTrue(AppTestSupport.waitFor(() -> picker.contacts.size() > 0));
		((CheckBox) row((ListView) picker.findViewById(list), 0).findViewById(R.id.common_info_item_checkbox)).setChecked(true);
		// tvRight1 is the picker's confirm action; it sets the picker's result, which is then
		// delivered to the form by hand, since Robolectric does not pass results between
		// activities itself.
		picker.findViewById(R.id.tvRight1).performClick();
		shadowOf(form).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** Chooses a meeting place on the screen the tour form opens for it. */
	static void meetAt(ProductPTourOrderActivity order, int position) throws Exception {
		// Opens the meeting-place list, which must load exactly two departure places before a row
		// is chosen.
		order.findViewById(R.id.ll_ppo_meetingplace).performClick();
		Intent open = shadowOf(order).peekNextStartedActivityForResult().intent;
		GetOnActivity places = AppTestSupport.follow(order);
		assertTrue(AppTestSupport.waitFor(() -> places.departs.size() == 2));
		// The row is picked with a bare ACTION_DOWN touch at time zero and point 0,0 rather than a
		// click; position 1 later shows as B on the form.
		row((ListView) places.findViewById(R.id.listView), position).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		places.findViewById(R.id.tvRight1).performClick();
		shadowOf(order).receiveResult(open, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
	}

	/**
	 * Reads a TextView's current text as a String for comparing screen labels.
	 */
	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void singleOrderWithDateQuantityContactAndCoinsReachesPay() throws Exception {
		logIn();
		ProductSingleOrderActivty order = singleOrder(1002);
		order.findViewById(R.id.tourDate).performClick();
		// The second priced day is chosen; substring(0, 10) keeps the first ten characters of
		// sell_date, the date part that the calendar reply carries.
		String day = order.priceList.get(1).getSell_date().substring(0, 10);
		// The calendar is not run: its reply is faked with the chosen day under the date extra,
		// and the form must then select the matching price row.
		Intent calendar = shadowOf(order).getNextStartedActivity();
		shadowOf(order).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("date", day));
		assertEquals(day, order.selectedPrice.getSell_date().substring(0, 10));
		order.findViewById(R.id.selContactBtn).performClick();
		pickFirst(order, R.id.select_contact_list_view);
		assertEquals("赵六", order.nameEdit.getText().toString());
		// Tapping the promo-code control must show the invalid-code toast.
		order.findViewById(R.id.preferentialCode).performClick();
		assertEquals("该优惠码无效！", ShadowToast.getTextOfLatestToast());
		tap(order.quotaStepper, 1);
		order.coinCheck.setChecked(true);
		order.agreeCheck.setChecked(true);
		// two tickets at the chosen date's price, less 10 coins a ticket
		String due = order.priceList.get(1).getSale_price().multiply(new BigDecimal(2)).subtract(new BigDecimal(20)).toString();
		assertEquals(due, order.payPriceStr);
		order.submitButton.performClick();
		PayForActivity pay = AppTestSupport.follow(order);
		// X2 is the quantity label after the single tap on the stepper.
		assertEquals("X2", text(pay, R.id.tv_num));
		assertEquals(due + " 元", text(pay, R.id.tv_price));
		assertEquals("山谷温泉门票", text(pay, R.id.tv_product_name));
	}

	@Test
	public void groupTourOrderWithTravellersAndMeetingPlaceReachesPay() throws Exception {
		logIn();
		ProductPTourOrderActivity order = tourOrder();
		// One tap on each stepper makes two adults and one child, so the form builds three
		// traveller rows and tells the picker to allow three.
		tap(order.adultAddSub, 1);
		tap(order.childAddSub, 1);
		assertEquals(3, order.travelerList.getChildCount());
		order.findViewById(R.id.btn_ppo_selectlinkman).performClick();
		assertEquals(3, shadowOf(order).peekNextStartedActivityForResult().intent.getIntExtra("count", 0));
		// The picked traveller fills the first row; the other two rows are typed in by hand with
		// names and ID numbers that differ only in the last digit.
		pickFirst(order, R.id.select_passenger_list_view);
		assertEquals("钱七", ((TextView) order.travelerList.getChildAt(0).findViewById(R.id.tv_ppo_traveler_name)).getText().toString());
		for (int i = 1; i < 3; i++) {
			((EditText) order.travelerList.getChildAt(i).findViewById(R.id.tv_ppo_traveler_name)).setText("游客" + i);
			((EditText) order.travelerList.getChildAt(i).findViewById(R.id.tv_ppo_traveler_cardid)).setText("44010020100101002" + i);
		}
		meetAt(order, 1);
		assertEquals("B", text(order, R.id.tv_ppo_select_meetingplace));
		order.findViewById(R.id.ll_ppo_insurance_info).performClick();
		assertEquals(InsuranceInfoActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
		order.findViewById(R.id.tv_ppo_select_insurance).performClick();
		// The insurance screen is followed first and its opening intent taken afterwards for
		// receiveResult; it lists three plans, and the first is chosen.
		InsuranceDetailActivity insurances = AppTestSupport.follow(order);
		Intent open = shadowOf(order).getNextStartedActivityForResult().intent;
		assertEquals(3, insurances.radioButtons.size());
		insurances.radioButtons.get(0).setChecked(true);
		insurances.findViewById(R.id.tvRight1).performClick();
		shadowOf(order).receiveResult(open, shadowOf(insurances).getResultCode(), shadowOf(insurances).getResultIntent());
		assertEquals("旅游意外险（基础）", text(order, R.id.tv_ppo_select_insurance));
		// the contract the agreement names is a page the app ships
		order.findViewById(R.id.tv_ppo_contract).performClick();
		WebViewActivity contract = AppTestSupport.follow(order);
		String page = shadowOf(contract.webView).getLastLoadedUrl();
		try (InputStream in = contract.getAssets().open(page.replace("file:///android_asset/", ""))) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>旅游合同</title>"));
		}
		order.agreementCheckBox.setChecked(true);
		// two adults and a child, no single-room extra for two adults, insurance 10 a day for 3 days each
		String total = order.priceResult.getSale_price().multiply(new BigDecimal(2)).add(order.priceResult.getChild_price()).add(new BigDecimal(90)).toString();
		assertEquals(total, order.totalPrice);
		order.signButton.performClick();
		PayForActivity pay = AppTestSupport.follow(order);
		assertEquals(total + " 元", text(pay, R.id.tv_price));
	}

	@Test
	public void circusTicketIsRefusedUntilAShowOfTheDayIsPicked() throws Exception {
		logIn();
		ProductSingleOrderActivty order = singleOrder(1001);
		// Product 1001 needs a show chosen; submitting without one shows a toast, and the show
		// picker opens as a popup whose radio group holds two shows.
		assertTrue(AppTestSupport.waitFor(() -> order.circusRequired));
		order.agreeCheck.setChecked(true);
		order.submitButton.performClick();
		assertEquals("请选择大马戏场次", ShadowToast.getTextOfLatestToast());
		order.circusButton.performClick();
		// The popup is fetched through the application's shadow, since it is not a child view of
		// the activity.
		assertTrue(AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
		RadioGroup shows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rg_show);
		assertEquals(2, shows.getChildCount());
		shows.getChildAt(1).performClick();
		// the evening show of the chosen day
		assertTrue(order.circusButton.getText().toString().matches(".* 19:30:00-.* 21:00:00"));
		order.submitButton.performClick();
		PayForActivity pay = AppTestSupport.follow(order);
		assertEquals("示例野生动物世界门票", text(pay, R.id.tv_product_name));
	}

	@Test
	public void hotelRoomIsPricedNightByNightAndReachesPay() throws Exception {
		logIn();
		ProductHotelDetailActivty detail = AppTestSupport.open(ProductHotelDetailActivty.class, new Intent().putExtra("productId", 1004));
		// Hotel product 1004 prices two room types; the room button leads to the single order
		// form.
		assertTrue(AppTestSupport.waitFor(() -> detail.priceListsByRoomType.size() == 2));
		detail.roomButton.performClick();
		ProductSingleOrderActivty order = AppTestSupport.follow(detail);
		assertTrue(AppTestSupport.waitFor(() -> order.coinUnit > 0));
		order.findViewById(R.id.checkOutBtn).performClick();
		Intent calendar = shadowOf(order).getNextStartedActivity();
		// three nights from the first priced day
		shadowOf(order).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("date", order.priceList.get(3).getSell_date().substring(0, 10)));
		BigDecimal nights = BigDecimal.ZERO;
		for (int i = 0; i < 3; i++) {
			nights = nights.add(order.priceList.get(i).getSale_price());
		}
		assertEquals(nights.toString(), order.totalPriceStr);
		order.agreeCheck.setChecked(true);
		order.submitButton.performClick();
		PayForActivity pay = AppTestSupport.follow(order);
		assertEquals(nights + " 元", text(pay, R.id.tv_price));
	}

	@Test
	public void packageOrderReachesPay() throws Exception {
		logIn();
		ProductPackageDetailActivty detail = AppTestSupport.open(ProductPackageDetailActivty.class, new Intent().putExtra("productId", 1006));
		assertTrue(AppTestSupport.waitFor(() -> detail.priceCache.size() > 0));
		detail.findViewById(R.id.btn_package_buy).performClick();
		ProductPackageOrderActivity order = AppTestSupport.follow(detail);
		assertTrue(AppTestSupport.waitFor(() -> order.coinPrice > 0));
		// The package is sold per portion for two adults; one tap makes two portions, and the
		// login panel stays hidden for a logged-in member.
		assertEquals("（本套餐每份适用2成人）", text(order, R.id.ticket_byExplaining));
		assertFalse(order.findViewById(R.id.layout_login).isShown());
		tap(order.oepopleView, 1);
		order.agreeCheck.setChecked(true);
		order.bottomOrder.performClick();
		PayForActivity pay = AppTestSupport.follow(order);
		assertEquals("双人套餐", text(pay, R.id.tv_product_name));
		// Two portions cost salePrice × 2 on the pay screen.
		assertEquals(order.salePrice.multiply(new BigDecimal(2)) + " 元", text(pay, R.id.tv_price));
	}

	@Test
	public void tourOrderOpensTheCouponChoice() throws Exception {
		logIn();
		ProductPTourOrderActivity order = tourOrder();
		// the guest's phone and code are not asked of a member
		assertFalse(order.findViewById(R.id.ll_ppo_registration_number).isShown());
		order.findViewById(R.id.tv_ppo_select_couponticket).performClick();
		SelectCouponActivity coupons = AppTestSupport.follow(order);
		// The coupon screen starts with three coupons; using the first moves it from the available
		// container to the used one.
		assertEquals(3, coupons.couponContainer.getChildCount());
		coupons.couponContainer.getChildAt(0).findViewById(R.id.temp_coupon_btn_id).performClick();
		assertEquals(2, coupons.couponContainer.getChildCount());
		assertEquals(1, coupons.usedCouponContainer.getChildCount());
	}

	/** A product its supplier confirms first is not paid now: the confirm screen leads to the order, pending and without a pay button. */
	@Test
	public void orderTheSupplierConfirmsFirstReachesOrderConfirm() throws Exception {
		logIn();
		ProductSingleOrderActivty order = singleOrder(1017);
		order.agreeCheck.setChecked(true);
		order.submitButton.performClick();
		OrderConfirmActivity confirm = AppTestSupport.follow(order);
		confirm.findViewById(R.id.find_detailed).performClick();
		OrderDetailsActivity detail = AppTestSupport.follow(confirm);
		// The detail loads asynchronously, so the test waits until its order number matches the
		// trade number the confirm screen holds.
		assertTrue(AppTestSupport.waitFor(() -> confirm.tradeResult.getTrade_no().equals(text(detail, R.id.order_no))));
		assertEquals("待处理", text(detail, R.id.tag_text1));
		assertEquals(View.GONE, detail.payButton.getVisibility());
	}

	@Test
	public void travellersAreListedAddedEditedDeletedAndSelected() throws Exception {
		logIn();
		CommonInfoSelectActivity entry = AppTestSupport.open(CommonInfoSelectActivity.class, new Intent());
		entry.findViewById(R.id.tv_passenger).performClick();
		CommonInfoActivity list = AppTestSupport.follow(entry);
		// The traveller list starts with one entry loaded from the server.
		assertTrue(AppTestSupport.waitFor(() -> list.contacts.size() == 1));
		// add: the list comes back with the new traveller
		list.findViewById(R.id.layoutAddTraveller).performClick();
		CommonInfoCompileActivity add = AppTestSupport.follow(list);
		add.nameEdit.setText("周九");
		add.cardNoEdit.setText("44010019940404004X");
		add.findViewById(R.id.saveButton).performClick();
		assertTrue(AppTestSupport.waitFor(() -> add.isFinishing()));
		// Saving leads to a fresh list screen, followed from the add form, which must show both
		// entries.
		CommonInfoActivity added = AppTestSupport.follow(add);
		assertTrue(AppTestSupport.waitFor(() -> added.contacts.size() == 2));
		// edit the new row
		((ListView) added.findViewById(R.id.listView)).performItemClick(null, 1, 1);
		Intent open = shadowOf(added).peekNextStartedActivityForResult().intent;
		CommonInfoCompileActivity edit = AppTestSupport.follow(added);
		assertEquals("44010019940404004X", edit.cardNoEdit.getText().toString());
		edit.nameEdit.setText("周十");
		edit.findViewById(R.id.saveButton).performClick();
		assertTrue(AppTestSupport.waitFor(() -> edit.isFinishing()));
		shadowOf(added).receiveResult(open, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		assertEquals("周十", added.contacts.get(1).getName());
		// the order form's picker lists what the server holds; its edit button edits the traveller
		Intent pick = new Intent().putExtra("type", 2).putExtra("title", "选择出行人");
		SelectCommonInfoActivity picker = AppTestSupport.open(SelectCommonInfoActivity.class, pick);
		// The picker opened with type 2 loads from the server, so it must show the edited name
		// too.
		assertTrue(AppTestSupport.waitFor(() -> picker.contacts.size() == 2 && "周十".equals(picker.contacts.get(1).getName())));
		row((ListView) picker.findViewById(R.id.select_passenger_list_view), 1).findViewById(R.id.common_info_item_edit).performClick();
		CommonInfoCompileActivity fromPicker = AppTestSupport.follow(picker);
		assertEquals(View.VISIBLE, fromPicker.findViewById(R.id.travellerLayout).getVisibility());
		assertEquals("编辑旅客信息", text(fromPicker, R.id.text_title));
		// delete it: gone from the list, also when listed again
		((ItemViewHolder) row((ListView) added.findViewById(R.id.listView), 1).getTag()).layout.performClick();
		assertTrue(AppTestSupport.waitFor(() -> added.contacts.size() == 1));
		CommonInfoActivity again = AppTestSupport.open(CommonInfoActivity.class, new Intent().putExtra("type", 2));
		assertTrue(AppTestSupport.waitFor(() -> again.contacts.size() == 1 && "钱七".equals(again.contacts.get(0).getName())));
	}

	@Test
	public void placedTradeIsStoredForTheMemberAndRefusedWithoutSession() throws Exception {
		logIn();
		ProductSingleOrderActivty order = singleOrder(1010);
		order.agreeCheck.setChecked(true);
		order.submitButton.performClick();
		// The pay screen's intent carries the placed trade as a serializable extra; its id opens
		// the order detail as a string extra.
		PlaceTradeResult trade = (PlaceTradeResult) AppTestSupport.follow(order).getIntent().getSerializableExtra("trade");
		// the member's order detail, opened as the result screens open it, shows the trade as the server priced it
		OrderDetailsActivity detail = AppTestSupport.open(OrderDetailsActivity.class, new Intent().putExtra("trade_id", Long.toString(trade.getTrade_id())));
		assertTrue(AppTestSupport.waitFor(() -> trade.getTrade_no().equals(text(detail, R.id.order_no))));
		assertEquals(order.payPriceStr, text(detail, R.id.total_price));
		assertEquals("待付款", text(detail, R.id.tag_text1));

		// a session the server no longer knows: refused, the form stays
		ProductSingleOrderActivty again = singleOrder(1010);
		again.agreeCheck.setChecked(true);
		String sid = ApplicationWeekend.getSessionId(again);
		// The stored session id is swapped for one the server does not know and put back in
		// finally, so a failed assertion cannot leave later code with the bad session.
		ApplicationWeekend.setSessionId(RuntimeEnvironment.getApplication(), "expired");
		try {
			again.submitButton.performClick();
			assertTrue(AppTestSupport.waitFor(() -> "登录已失效，请重新登录！".equals(ShadowToast.getTextOfLatestToast())));
			assertNull(shadowOf(again).getNextStartedActivity());
			assertFalse(again.isFinishing());
		} finally {
			ApplicationWeekend.setSessionId(RuntimeEnvironment.getApplication(), sid);
		}
	}

	/** Adults fill rooms of two (an odd adult pays the single-room extra), children pay the child price, coins go per person up to the balance. */
	@Test
	public void totalsFollowRoomsChildrenAndCoins() throws Exception {
		logIn();
		ProductPTourOrderActivity tour = tourOrder();
		BigDecimal adult = tour.priceResult.getSale_price(), child = tour.priceResult.getChild_price();
		tap(tour.adultAddSub, 2);
		tap(tour.childAddSub, 1);
		// Three adults fill one room of two and one single room, so one room_price_diff is added;
		// e.g. adult 100, child 60, extra 50: 3 × 100 + 50 + 60 = 410.
		BigDecimal total = adult.multiply(new BigDecimal(3)).add(tour.priceResult.getRoom_price_diff()).add(child);
		assertEquals(total.toString(), tour.totalPrice);
		assertEquals(total.toString(), tour.payPrice);
		tour.coinCheckBox.setChecked(true);
		// Ticking coins takes 40 off the pay price for four people at 10 each, while the total
		// stays unchanged.
		assertEquals(total.subtract(new BigDecimal(40)).toString(), tour.payPrice);
		assertEquals(total.toString(), tour.totalPrice);
		// Seven more adults make ten, an even count, so the room extra drops out; the deduction is
		// now capped at maxDeductibleCoin, which is also what the deductible label shows.
		tap(tour.adultAddSub, 7);
		total = adult.multiply(new BigDecimal(10)).add(child);
		assertEquals(total.subtract(new BigDecimal(tour.maxDeductibleCoin)).toString(), tour.payPrice);
		assertEquals(String.valueOf(tour.maxDeductibleCoin), text(tour, R.id.tv_ppo_deductible_subintegral));

		ProductSingleOrderActivty single = singleOrder(1011);
		BigDecimal unit = single.selectedPrice.getSale_price();
		single.coinCheck.setChecked(true);
		tap(single.quotaStepper, 2);
		// Three tickets at 10 coins each take 30 off; at eleven tickets the deduction stops at
		// maxCoinDeduct, and unticking coins restores the full price.
		assertEquals(unit.multiply(new BigDecimal(3)).subtract(new BigDecimal(30)).toString(), single.payPriceStr);
		tap(single.quotaStepper, 8);
		assertEquals(unit.multiply(new BigDecimal(11)).subtract(new BigDecimal(single.maxCoinDeduct)).toString(), single.payPriceStr);
		single.coinCheck.setChecked(false);
		assertEquals(unit.multiply(new BigDecimal(11)).toString(), single.payPriceStr);
	}

	/** The tour form stops at the first missing or malformed entry, saying which; so do the traveller form and the picker. */
	@Test
	public void missingContactTravellerOrPlaceAndBadPhoneOrIdAreRefused() throws Exception {
		logIn();
		ProductPTourOrderActivity order = tourOrder();
		tap(order.adultAddSub, 1);
		order.agreementCheckBox.setChecked(true);
		// Each step sets the contact and expects the first error it reaches: empty name, a
		// ten-digit phone, an eleven-digit phone starting with 12, then a valid contact with no
		// meeting place. The phone is passed as the assertion message, so a failure names its
		// step.
		String[][] steps = {{"", "", "请输入联系人姓名"}, {"赵六", "1370013700", "请输入正确的联系人手机号"},
				{"赵六", "12700137000", "请输入正确的联系人手机号"}, {"赵六", "13700137000", "请选择集中地点"}};
		for (String[] step : steps) {
			order.linkmanNameEdit.setText(step[0]);
			order.linkmanPhoneEdit.setText(step[1]);
			order.signButton.performClick();
			assertEquals(step[1], step[2], ShadowToast.getTextOfLatestToast());
		}
		meetAt(order, 0);
		View second = order.travelerList.getChildAt(1);
		((EditText) order.travelerList.getChildAt(0).findViewById(R.id.tv_ppo_traveler_name)).setText("赵六");
		((EditText) order.travelerList.getChildAt(0).findViewById(R.id.tv_ppo_traveler_cardid)).setText("440100900101001");
		// The refused IDs are 17 characters, 18 with a last letter other than X, and 19
		// characters; an 18-character ID ending in lowercase x is accepted afterwards.
		String[][] travellers = {{"", "", "第2位出行人姓名为空"}, {"钱七", "44010019930303003", "第2位出行人身份证号错误"},
				{"钱七", "44010019930303003Y", "第2位出行人身份证号错误"}, {"钱七", "4401001993030300331", "第2位出行人身份证号错误"}};
		for (String[] t : travellers) {
			((EditText) second.findViewById(R.id.tv_ppo_traveler_name)).setText(t[0]);
			((EditText) second.findViewById(R.id.tv_ppo_traveler_cardid)).setText(t[1]);
			order.signButton.performClick();
			assertEquals(t[1], t[2], ShadowToast.getTextOfLatestToast());
		}
		// None of the refused attempts may have started another screen.
		assertNull(shadowOf(order).getNextStartedActivity());
		((EditText) second.findViewById(R.id.tv_ppo_traveler_cardid)).setText("44010019930303003x");
		order.signButton.performClick();
		assertTrue(AppTestSupport.follow(order) instanceof PayForActivity);

		// the traveller form needs an ID number, the contact form a mobile number
		CommonInfoCompileActivity traveller = AppTestSupport.open(CommonInfoCompileActivity.class, new Intent().putExtra("type", 2).putExtra("flag", 1));
		traveller.nameEdit.setText("孙八");
		traveller.cardNoEdit.setText("4401001994040400");
		traveller.findViewById(R.id.saveButton).performClick();
		assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
		CommonInfoCompileActivity contact = AppTestSupport.open(CommonInfoCompileActivity.class, new Intent().putExtra("type", 1).putExtra("flag", 1));
		contact.nameEdit.setText("孙八");
		contact.mobileEdit.setText("1370013700a");
		contact.findViewById(R.id.saveButton).performClick();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		assertFalse(traveller.isFinishing() || contact.isFinishing());

		// the picker returns nothing until one is ticked
		SelectCommonInfoActivity picker = AppTestSupport.open(SelectCommonInfoActivity.class,
				new Intent().putExtra("type", 2).putExtra("title", "选择出行人").putExtra("count", 1));
		// With count 1 and nothing ticked, the confirm action shows a toast and the picker stays
		// open.
		picker.findViewById(R.id.tvRight1).performClick();
		assertEquals("请选择出行人", ShadowToast.getTextOfLatestToast());
		assertFalse(picker.isFinishing());
	}
}
