/*
 * Each test logs in a member of its own through MemberTest.logInOwn with its own phone number,
 * after forgetStoredMember has removed any stored member, so orders and favourites kept by the
 * long-lived server do not mix between tests. order places a single-ticket order from the
 * product's detail and reads the placed trade from the pay screen's intent. orders opens the
 * member's orders from the member centre and waits for every tab's reply. tab and tap reach each
 * tab's list through the pager adapter; tab reads the texts of its whole container, so empty-state
 * messages count as well as rows. The cancel test hands the detail's result back by hand, because
 * Robolectric does not deliver it.
 */
package com.xc.gfyyt.activity;

import static com.xc.gfyyt.activity.MemberTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.xc.gfyyt.AppTestSupport;
import com.xc.gfyyt.R;
import com.xc.gfyyt.db.HistoryDao;
import com.xc.gfyyt.db.TradeResultDao;
import com.xc.gfyyt.utils.FavoriteRequest;
import com.xc.gfyyt.vo.BaseVo;
import com.xc.gfyyt.vo.HistoryVo;
import com.xc.gfyyt.vo.PlaceTradeResult;
import com.xc.gfyyt.vo.TradeResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Member orders, order detail, cancel and cost details, favourites and browse history,
 * each for a member of its own registered through the app, reached from the member centre.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberOrdersTest {

	@Before
	public void forgetStoredMember() {
		// Reuses MemberTest's set-up, so no member is stored when the test logs in its own.
		new MemberTest().forgetStoredMember();
	}

	/** Places a single-ticket order through the product's detail and order form; the trade the pay screen got. */
	static PlaceTradeResult order(int productId) throws Exception {
		ProductSingleDetailActivty detail = AppTestSupport.open(ProductSingleDetailActivty.class, new Intent().putExtra("productId", productId));
		// More than one price entry must be loaded before the order button is used.
		assertTrue(AppTestSupport.waitFor(() -> detail.priceList.size() > 1));
		detail.findViewById(R.id.product_single_detail_order_btn).performClick();
		ProductSingleOrderActivty order = AppTestSupport.follow(detail);
		// The agreement is ticked before submitting; the screen the submit starts carries the
		// placed trade as its trade extra.
		order.agreeCheck.setChecked(true);
		order.submitButton.performClick();
		return (PlaceTradeResult) AppTestSupport.follow(order).getIntent().getSerializableExtra("trade");
	}

	/** The member's orders, opened from the member centre, once the server has answered every tab. */
	static MemberOrderActivity orders() throws Exception {
		MemberCenterActivity centre = AppTestSupport.open(MemberCenterActivity.class, new Intent());
		centre.findViewById(R.id.member_order_text).performClick();
		MemberOrderActivity orders = AppTestSupport.follow(centre);
		assertTrue(AppTestSupport.waitFor(() -> !orders.pendingTokens.contains("")));
		return orders;
	}

	/** The texts a tab shows. */
	static List<String> tab(MemberOrderActivity orders, int index) {
		// Rows are not built without a layout pass, so populateItems creates the list's children
		// before their texts are read.
		shadowOf(orders.pagerAdapter.getListViews().get(index).getRefreshableView()).populateItems();
		List<String> texts = new ArrayList<String>();
		// Reading the whole container, not only the list, also picks up a tab's empty-state
		// message.
		collect(orders.pagerAdapter.getContainers().get(index), texts);
		return texts;
	}

	/**
	 * Hidden subtrees are skipped, so only what the tab shows is collected.
	 */
	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), texts);
		}
	}

	/** Taps the first order of a tab. */
	static void tap(MemberOrderActivity orders, int tab) {
		ListView list = orders.pagerAdapter.getListViews().get(tab).getRefreshableView();
		shadowOf(list).populateItems();
		// The first order is the third child, since two rows sit above it; the click passes that
		// view with position 2 and id 0.
		list.performItemClick(list.getChildAt(2), 2, 0);
	}

	@Test
	public void ordersAreListedByStateAndOpenTheirDetailWhichPays() throws Exception {
		MemberTest.logInOwn("13500135011");
		PlaceTradeResult trade = order(1002);
		MemberOrderActivity orders = orders();
		assertTrue(AppTestSupport.texts(orders).containsAll(List.of(orders.tabTitles)));
		// The new unpaid order appears in the first tab with its product and state, and in the
		// second; the last two tabs show only their empty messages.
		assertTrue(tab(orders, 0).toString(), tab(orders, 0).containsAll(List.of(trade.getTrade_no(), "山谷温泉门票", "待付款")));
		assertTrue(tab(orders, 1).contains(trade.getTrade_no()));
		assertEquals(List.of("你还没有任何未使用订单哦~"), tab(orders, 2));
		assertEquals(List.of("你还没有任何退款单哦~"), tab(orders, 3));
		tap(orders, 0);
		OrderDetailsActivity detail = AppTestSupport.follow(orders);
		assertTrue(AppTestSupport.waitFor(() -> trade.getTrade_no().equals(text(detail, R.id.order_no))));
		assertEquals("待付款", text(detail, R.id.tag_text1));
		detail.payButton.performClick();
		PayForActivity pay = AppTestSupport.follow(detail);
		// The pay screen shows the detail's total with " 元" appended, for the same trade.
		assertEquals(text(detail, R.id.total_price) + " 元", text(pay, R.id.tv_price));
		assertEquals(trade.getTrade_id(), ((PlaceTradeResult) pay.getIntent().getSerializableExtra("trade")).getTrade_id());
	}

	/** A cancelled order is marked so in the list it was opened from, and leaves the pending tab. */
	@Test
	public void cancelFromTheDetailLeavesThePendingTab() throws Exception {
		MemberTest.logInOwn("13500135012");
		PlaceTradeResult trade = order(1002);
		MemberOrderActivity orders = orders();
		((RadioButton) orders.findViewById(R.id.tab_button_2)).setChecked(true);
		tap(orders, 1);
		// peek leaves the started intent in place, so follow still opens the detail, and the
		// intent is kept for receiveResult below.
		Intent open = shadowOf(orders).peekNextStartedActivityForResult().intent;
		OrderDetailsActivity detail = AppTestSupport.follow(orders);
		assertTrue(AppTestSupport.waitFor(() -> detail.cancelButton != null));
		detail.cancelButton.performClick();
		assertTrue(AppTestSupport.waitFor(() -> "取消成功,5秒后跳转".equals(text(detail, R.id.cancel_status_text))));
		List<TradeResult> stored = new TradeResultDao(detail).queryByField("trade_id", trade.getTrade_id());
		assertEquals(1, stored.size());
		// The local copy of the trade is stored once, with state -1 after the cancel.
		assertEquals(-1, (int) stored.get(0).getState());
		// Five idle seconds run the delayed finish that the status text announces.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertTrue(detail.isFinishing());
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
		// The detail's result goes back to the orders screen, which marks its first order 已取消.
		shadowOf(orders).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		assertEquals("已取消", orders.orderLists.get(0).get(0).getMember_state_str());

		// A fresh orders screen, filled by the server, still lists the order as cancelled and has
		// an empty pending tab.
		MemberOrderActivity again = orders();
		assertTrue(tab(again, 0).toString(), tab(again, 0).containsAll(List.of(trade.getTrade_no(), "已取消")));
		assertEquals(List.of("你还没有任何待付款订单哦~"), tab(again, 1));
	}

	@Test
	public void costDetailsOfAGroupTourOrder() throws Exception {
		MemberTest.logInOwn("13500135013");
		ProductTourDetailActivty tour = AppTestSupport.open(ProductTourDetailActivty.class, new Intent().putExtra("productId", 1005));
		assertTrue(AppTestSupport.waitFor(() -> tour.priceResults.size() > 0));
		tour.findViewById(R.id.go_to_order_buttton).performClick();
		ProductPTourOrderActivity form = AppTestSupport.follow(tour);
		// The first traveller row gets a name and an 18-digit card number, and OrderTest.meetAt is
		// applied with index 0 before the agreement and signing.
		View traveller = form.travelerList.getChildAt(0);
		((EditText) traveller.findViewById(R.id.tv_ppo_traveler_name)).setText("周二");
		((EditText) traveller.findViewById(R.id.tv_ppo_traveler_cardid)).setText("440100199505050055");
		OrderTest.meetAt(form, 0);
		form.agreementCheckBox.setChecked(true);
		form.signButton.performClick();
		PlaceTradeResult trade = (PlaceTradeResult) AppTestSupport.follow(form).getIntent().getSerializableExtra("trade");
		// The detail is opened directly with the trade id passed as a string.
		OrderDetailsActivity detail = AppTestSupport.open(OrderDetailsActivity.class, new Intent().putExtra("trade_id", Long.toString(trade.getTrade_id())));
		assertTrue(AppTestSupport.waitFor(() -> detail.ordersContainer.getChildCount() == 1));
		detail.ordersContainer.getChildAt(0).findViewById(R.id.tag_text12).performClick();
		CostDetailsActivity cost = AppTestSupport.follow(detail);
		assertEquals("韶关丹霞山三日游", text(cost, R.id.tv_trade_name));
		// The tour date is the first ten characters of the form's chosen sell date.
		assertEquals(form.priceResult.getSell_date().substring(0, 10), text(cost, R.id.tv_tour_date));
		assertEquals("1份", text(cost, R.id.order_count));
		// compareTo ignores scale, so 128 and 128.00 count as equal.
		assertEquals(0, new BigDecimal(form.payPrice).compareTo(new BigDecimal(text(cost, R.id.total_price))));
	}

	/** Favourites come from the cache, then the server; a removed one stays removed. */
	@Test
	public void favouritesListTheProductAndARemovedOneStaysRemoved() throws Exception {
		MemberTest.logInOwn("13500135014");
		// The flag's flips are the signals waited on: set true here, turned false during the
		// detail's load, and true again after the favourite button is tapped.
		FavoriteRequest.useAltEndpoint = true;
		ProductSingleDetailActivty detail = AppTestSupport.open(ProductSingleDetailActivty.class, new Intent().putExtra("productId", 1002));
		assertTrue(AppTestSupport.waitFor(() -> !FavoriteRequest.useAltEndpoint));
		detail.findViewById(R.id.tvRight2).performClick();
		assertTrue(AppTestSupport.waitFor(() -> FavoriteRequest.useAltEndpoint));

		MemberCenterActivity centre = AppTestSupport.open(MemberCenterActivity.class, new Intent());
		centre.findViewById(R.id.member_favorite_text).performClick();
		MemberFavoriteActivity favourites = AppTestSupport.follow(centre);
		assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.texts(favourites).containsAll(List.of("山谷温泉门票", "128"))));
		ListView list = favourites.pagerAdapter.getListViews().get(0).getRefreshableView();
		// The third child is the first favourite; its supplier layout removes it, and the first
		// list empties.
		list.getChildAt(2).findViewById(R.id.supplierLayout).performClick();
		assertTrue(AppTestSupport.waitFor(() -> favourites.favoriteLists.get(0).isEmpty()));

		// The reopened screen shows no favourite before and after the server answers, so neither
		// the cache nor the server brings back the removed one.
		MemberFavoriteActivity again = AppTestSupport.open(MemberFavoriteActivity.class, new Intent());
		assertTrue(again.favoriteLists.get(0).isEmpty());
		assertTrue(AppTestSupport.waitFor(() -> !again.pendingTokens.contains("")));
		assertTrue(again.favoriteLists.get(0).isEmpty());
	}

	/** 最近浏览 lists each product opened once, newest first, though the stored rows show before the server's page. */
	@Test
	public void browseHistoryListsTheProductsTheMemberOpenedOnceEach() throws Exception {
		MemberTest.logInOwn("13500135015");
		HistoryDao history = new HistoryDao(RuntimeEnvironment.getApplication());
		// Each query below copies this into a HashMap, since Map.of gives an immutable map.
		Map<String, Object> mine = Map.of("uId", BaseVo.getuId());
		// one product after another, each stored before the next one opens
		List<Class<? extends Activity>> screens = List.of(ProductSticketDetailActivty.class, ProductHotelDetailActivty.class, ProductTourDetailActivty.class);
		// Products 1003, 1004 and 1005 open on the ticket, hotel and tour screens; the wait for
		// pass i needs i + 1 stored rows for this member.
		for (int i = 0; i < 3; i++) {
			int stored = i + 1;
			AppTestSupport.open(screens.get(i), new Intent().putExtra("productId", 1003 + i));
			assertTrue(AppTestSupport.waitFor(() -> history.queryByFields(new HashMap<String, Object>(mine)).size() == stored));
		}
		MemberCenterActivity centre = AppTestSupport.open(MemberCenterActivity.class, new Intent());
		centre.findViewById(R.id.member_browse_text).performClick();
		MemberBrowseActivity browse = AppTestSupport.follow(centre);
		// Ready means three rows plus a visible product name and price; one more idle second lets
		// the server's page replace the stored rows.
		assertTrue(AppTestSupport.waitFor(() -> browse.tempList.size() == 3 && AppTestSupport.texts(browse).containsAll(List.of("海洋王国电子票", "380"))));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		List<Long> shown = new ArrayList<Long>();
		for (HistoryVo row : browse.historyList) {
			shown.add(row.getObject_id());
		}
		// Newest first: 1005, opened last, comes first.
		assertEquals(List.of(1005L, 1004L, 1003L), shown);
	}
}
