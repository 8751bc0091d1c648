/*
 * Opens each product detail screen under Robolectric and checks what it shows once the API
 * answers, then exercises favourites, view history, sharing, the date picker and the local product
 * cache. Screens are started through AppTestSupport.open and polled with AppTestSupport.waitFor,
 * because their data arrives asynchronously. Login state lives in the app's statics and database,
 * so logOut runs before and after every test, and tests that need a member log in through the
 * login page a guest is sent to. Favourite state is observed through the static
 * FavoriteRequest.useAltEndpoint flag, and each favourite cycle ends by opening the product again
 * as not favourite.
 */
package com.xc.gfyyt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.AppTestSupport;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.TimeTextView1;
import com.xc.gfyyt.common.date.MonthListView;
import com.xc.gfyyt.db.BaseDao;
import com.xc.gfyyt.db.HistoryDao;
import com.xc.gfyyt.db.ProductDetailDao;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.FavoriteRequest;
import com.xc.gfyyt.vo.BaseVo;
import com.xc.gfyyt.vo.HistoryVo;
import com.xc.gfyyt.vo.MemberInfoMode;
import com.xc.gfyyt.vo.PriceResult;
import com.xc.gfyyt.vo.ProductDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Product detail screens, favourites, view history, share and the price calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

	/**
	 * Every detail screen here is opened with only this int extra; 9999 is used further down as an
	 * id that shows no product.
	 */
	static Intent product(int id) {
		return new Intent().putExtra("productId", id);
	}

	/** As the member centre's logout does; the app's statics and database outlive a test. */
	@Before
	@After
	public void logOut() {
		// Clears every place login is kept: the in-memory member, the stored session id, the
		// member rows in the local table and the user id on BaseVo; leaving any of them would let
		// one test start logged in from another.
		ApplicationWeekend.setMember(null);
		ApplicationWeekend.setSessionId(RuntimeEnvironment.getApplication(), null);
		BaseDao<MemberInfoMode, Integer> members = new BaseDao<MemberInfoMode, Integer>(RuntimeEnvironment.getApplication(), MemberInfoMode.class);
		members.deleteAll(members.queryAll());
		BaseVo.setuId(null);
	}

	/** Seed member, through the app's password login form. */
	private static void logIn(Activity login) {
		((EditText) login.findViewById(R.id.phone_num)).setText("13800138000");
		((EditText) login.findViewById(R.id.password)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		// Waits on the member being set rather than on the screen closing, because the login
		// answer arrives asynchronously; a failed login fails the test here.
		assertTrue(AppTestSupport.waitFor(() -> ApplicationWeekend.getMember() != null));
	}

	private static String server(String method, String body) throws Exception {
		// Talks to the API directly, outside the app, by appending the method name to the base URL
		// from the gfyyt.api system property; setDoOutput makes the request a POST with the
		// form-encoded body.
		HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("gfyyt.api") + method).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		// Reads the whole reply as UTF-8 text; an error status makes getInputStream throw, which
		// fails the test.
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static int icon(Activity detail) {
		// Index 2 of getCompoundDrawables is the right-hand drawable; the shadow reports the
		// resource id it was created from, which the tests compare with the favourite icons.
		return shadowOf(((Button) detail.findViewById(R.id.tvRight2)).getCompoundDrawables()[2]).getCreatedFromResId();
	}

	/** Opens a detail screen and waits until the server said whether it is a favourite. */
	private static <T extends Activity> T withFavourite(Class<T> type, int id, boolean favourite) throws Exception {
		// Sets the flag to the opposite of the expected state, so the wait below can only pass
		// once the opened screen has set it from the server's answer; starting at the expected
		// value would let the wait pass before the check came back.
		FavoriteRequest.useAltEndpoint = !favourite;
		T detail = AppTestSupport.open(type, product(id));
		assertTrue(type.getSimpleName(), AppTestSupport.waitFor(() -> FavoriteRequest.useAltEndpoint == favourite));
		return detail;
	}

	@Test
	public void singleTicketShowsTheServersProductAndPrices() throws Exception {
		ProductSingleDetailActivty detail = AppTestSupport.open(ProductSingleDetailActivty.class, product(1001));
		// The texts are read only after the price list fills, which is taken as the sign that the
		// server's product has been shown.
		assertTrue(AppTestSupport.waitFor(() -> detail.priceList.size() > 0));
		List<String> texts = AppTestSupport.texts(detail);
		assertTrue(texts.toString(), texts.containsAll(List.of("示例野生动物世界门票", "产品编号：P1001", "250", "广州市番禺区大道1号")));
	}

	@Test
	public void eTicketShowsItsTimedSaleAndPackagesWithPrices() throws Exception {
		ProductSticketDetailActivty detail = AppTestSupport.open(ProductSticketDetailActivty.class, product(1018));
		// Waits until prices under the key "1008" are cached, then checks that the countdown is
		// running and that its first label is fully opaque (alpha 0xFF).
		assertTrue(AppTestSupport.waitFor(() -> detail.priceListCache.containsKey("1008")));
		assertEquals(View.VISIBLE, detail.countdownView.getVisibility());
		assertEquals(TimeTextView1.SnappState.IS_DOING, detail.countdownView.getCurrentState());
		TextView label = (TextView) ((ViewGroup) detail.countdownView.getChildAt(0)).getChildAt(0);
		assertEquals("剩余", label.getText().toString());
		assertEquals(0xFF, Color.alpha(label.getCurrentTextColor()));
		assertTrue(detail.packageButton.isEnabled());
		List<String> texts = AppTestSupport.texts(detail);
		assertTrue(texts.toString(), texts.containsAll(List.of("海洋王国夜场电子票", "海洋王国成人电子票", "380")));
	}

	@Test
	public void hotelListsItsRoomTypesEachWithItsOwnPrices() throws Exception {
		ProductHotelDetailActivty detail = AppTestSupport.open(ProductHotelDetailActivty.class, product(1004));
		assertTrue(AppTestSupport.waitFor(() -> detail.priceListsByRoomType.size() == 2));
		List<String> texts = AppTestSupport.texts(detail);
		assertTrue(texts.toString(), texts.containsAll(List.of("海岛度假酒店", "豪华大床房", "588", "海景双床房", "688", "宽带")));
		// Room types are keyed by their id as a string while getRoom_type_id is numeric; the first
		// row under "42" must carry 42.
		assertEquals(42L, (long) detail.priceListsByRoomType.get("42").get(0).getRoom_type_id());
	}

	@Test
	public void groupTourShowsItsDeparturesAndItinerary() throws Exception {
		ProductTourDetailActivty detail = AppTestSupport.open(ProductTourDetailActivty.class, product(1005));
		// Also waits for a text from the itinerary, so the text check below does not run before
		// that part of the screen is filled.
		assertTrue(AppTestSupport.waitFor(() -> detail.priceResults.size() > 0 && detail.travelResults.size() > 0
				&& AppTestSupport.texts(detail).contains("广州南站")));
		List<String> texts = AppTestSupport.texts(detail);
		assertTrue(texts.toString(), texts.containsAll(List.of("韶关丹霞山三日游", "07:30", "广州体育中心东门", "08:00")));
	}

	@Test
	public void packageListsItsPackagesAndLoadsTheirPrices() throws Exception {
		ProductPackageDetailActivty detail = AppTestSupport.open(ProductPackageDetailActivty.class, product(1006));
		assertTrue(AppTestSupport.waitFor(() -> detail.priceCache.size() > 0));
		List<String> texts = AppTestSupport.texts(detail);
		assertTrue(texts.toString(), texts.containsAll(List.of("温泉酒店两天一晚套餐", "双人套餐", "山谷温泉门票", "海岛度假酒店")));
	}

	@Test
	public void favouriteAsksAGuestToLogInThenFlipsAndPersists() throws Exception {
		ProductSingleDetailActivty guest = AppTestSupport.open(ProductSingleDetailActivty.class, product(1002));
		// As a guest, tapping the favourite button sends the screen to the login page, which
		// follow returns and logIn fills in.
		guest.findViewById(R.id.tvRight2).performClick();
		logIn(AppTestSupport.follow(guest));
		// After login a fresh screen is opened, expecting the product not to be a favourite yet.
		ProductSingleDetailActivty detail = withFavourite(ProductSingleDetailActivty.class, 1002, false);
		detail.findViewById(R.id.tvRight2).performClick();
		assertTrue(AppTestSupport.waitFor(() -> FavoriteRequest.useAltEndpoint));
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.collection_ok, icon(detail));
		// Reopening reads the state back from the server, which shows the add persisted.
		ProductSingleDetailActivty again = withFavourite(ProductSingleDetailActivty.class, 1002, true);
		assertEquals(R.drawable.collection_ok, icon(again));
		again.findViewById(R.id.tvRight2).performClick();
		assertTrue(AppTestSupport.waitFor(() -> !FavoriteRequest.useAltEndpoint));
		assertEquals(R.drawable.collection, icon(again));
		// Leaves the product not favourite, the state the next run expects at its start.
		withFavourite(ProductSingleDetailActivty.class, 1002, false);
	}

	@Test
	public void viewHistoryIsAddedWhenAMemberOpensAProduct() throws Exception {
		ProductTourDetailActivty guest = AppTestSupport.open(ProductTourDetailActivty.class, product(1005));
		guest.findViewById(R.id.tvRight2).performClick();
		logIn(AppTestSupport.follow(guest));
		HistoryDao history = new HistoryDao(RuntimeEnvironment.getApplication());
		// Rows are counted first, because the local history table keeps rows from earlier runs.
		int before = history.queryByField(HistoryVo.PRODUCT_ID, 1005L).size();
		AppTestSupport.open(ProductTourDetailActivty.class, product(1005));
		assertTrue(AppTestSupport.waitFor(() -> history.queryByField(HistoryVo.PRODUCT_ID, 1005L).size() == before + 1));
		// The new row is expected at index before, appended after the existing rows, with type_id
		// 1 for this tour.
		assertEquals(1, (int) history.queryByField(HistoryVo.PRODUCT_ID, 1005L).get(before).getType_id());
		// The server's own history list, fetched with the member's session id, must also contain
		// the product.
		String list = server("circle.viewhistory.list", "page_no=1&page_size=50&yooyo_sessid="
				+ ApplicationWeekend.getSessionId(RuntimeEnvironment.getApplication()));
		assertTrue(list, list.contains("\"object_id\":1005"));
	}

	@Test
	public void shareOffersWechatMomentsAndReportsTheOutcome() throws Exception {
		ProductPackageDetailActivty detail = AppTestSupport.open(ProductPackageDetailActivty.class, product(1006));
		// Waits for the product so the share popup has something to share.
		assertTrue(AppTestSupport.waitFor(() -> detail.product != null));
		detail.findViewById(R.id.tvRight1).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ViewGroup grid = (ViewGroup) popup.getContentView().findViewById(R.id.s_grid);
		// The share grid fills asynchronously; its first cell is expected to be the Moments
		// target.
		assertTrue(AppTestSupport.waitFor(() -> grid.getChildCount() > 0));
		TextView moments = (TextView) grid.getChildAt(0);
		assertEquals("微信朋友圈", moments.getText().toString());
		moments.performClick();
		// In the test environment the share ends as cancelled, and the screen reports that outcome
		// by toast.
		assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void priceCalendarShowsThePricesAndReturnsThePickedDay() throws Exception {
		ProductSingleDetailActivty detail = AppTestSupport.open(ProductSingleDetailActivty.class, product(1001));
		// Needs at least three prices so the third one can be looked up.
		assertTrue(AppTestSupport.waitFor(() -> detail.priceList.size() > 2));
		PriceResult price = detail.priceList.get(2);
		// The picker gets the whole price list as a Serializable extra, with is_vip true.
		Intent intent = new Intent().putExtra("date", (Serializable) detail.priceList).putExtra("is_vip", true);
		SelectDateActivity picker = AppTestSupport.open(SelectDateActivity.class, intent);
		// sell_date starts with yyyy-MM-dd; for example 2015-03-08 gives year 2015, month 3, day
		// 8.
		String[] date = price.getSell_date().substring(0, 10).split("-");
		TextView day = dayCell(picker, Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
		// A priced cell shows the day number, a newline, then ¥ and the sale price, e.g.
		// "8\n¥250".
		assertEquals(Integer.parseInt(date[2]) + "\n¥" + price.getSale_price(), day.getText().toString());
		day.performClick();
		// Picking a priced day finishes the picker with the date, without any time, in the
		// result's date extra.
		assertTrue(picker.isFinishing());
		assertEquals(price.getSell_date().substring(0, 10), shadowOf(picker).getResultIntent().getStringExtra("date"));
	}

	/** The calendar's cell of a day, from the month list's own adapter. */
	static TextView dayCell(Activity picker, int year, int month, int day) {
		// Searches the decor view for the month list by type rather than by id.
		MonthListView months = find(picker.getWindow().getDecorView(), MonthListView.class);
		// The adapter position counts months from January 2014: March 2015 is (2015 - 2014) * 12 +
		// 3 - 1 = 14. A fresh month view is built with no view to recycle.
		ViewGroup view = (ViewGroup) months.getAdapter().getView((year - 2014) * 12 + month - 1, null, months);
		// Rows 0 and 1 are skipped; from row 2 on, each child is a week of day cells.
		for (int row = 2; row < view.getChildCount(); row++) {
			ViewGroup week = (ViewGroup) view.getChildAt(row);
			for (int i = 0; i < week.getChildCount(); i++) {
				TextView cell = (TextView) week.getChildAt(i);
				// Only the part before the newline is compared, so a priced cell "8\n¥250" matches
				// day 8 while "18\n¥250" does not.
				if (cell.getText().toString().split("\n")[0].equals(String.valueOf(day))) {
					return cell;
				}
			}
		}
		// Reached when no cell of the month shows that day.
		throw new AssertionError("no day " + day);
	}

	/**
	 * Walks the tree depth first, parent before children, and returns the first view of the type
	 * or null; the starting view itself counts, and a view that is not a group ends its branch at
	 * once.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	// ---- rules

	@Test
	public void priceIsFoundForItsDateAndOnlyPricedDaysCanBePicked() throws Exception {
		ProductSingleDetailActivty detail = AppTestSupport.open(ProductSingleDetailActivty.class, product(1001));
		assertTrue(AppTestSupport.waitFor(() -> detail.priceList.size() > 1));
		List<PriceResult> prices = detail.priceList;
		PriceResult second = prices.get(1);
		String date = second.getSell_date().substring(0, 10);
		// findPriceByDate matches on the date part, so a sell_date with or without a time finds
		// the same row, and a date without a price gives null.
		assertEquals(second, AppUtils.findPriceByDate(date, prices));
		second.setSell_date(date + " 00:00:00");
		assertEquals(second, AppUtils.findPriceByDate(date, prices));
		assertNull(AppUtils.findPriceByDate("2014-01-01", prices));

		// Opens the picker with that single priced day and is_vip false.
		SelectDateActivity picker = AppTestSupport.open(SelectDateActivity.class,
				new Intent().putExtra("date", (Serializable) Collections.singletonList(second)).putExtra("is_vip", false));
		String[] ymd = date.split("-");
		int y = Integer.parseInt(ymd[0]), m = Integer.parseInt(ymd[1]), d = Integer.parseInt(ymd[2]);
		// Picks another day of the same month: day 1, or day 2 when the priced day is the 1st.
		TextView other = dayCell(picker, y, m, d == 1 ? 2 : 1);
		assertFalse(other.isClickable());
		other.performClick();
		// Clicking an unpriced day must leave the picker open.
		assertFalse(picker.isFinishing());
		assertTrue(dayCell(picker, y, m, d).isClickable());
	}

	@Test
	public void favouriteStateFlipsAndPersistsOnEveryDetailScreen() throws Exception {
		ProductPackageDetailActivty guest = AppTestSupport.open(ProductPackageDetailActivty.class, product(1006));
		guest.findViewById(R.id.tvRight2).performClick();
		logIn(AppTestSupport.follow(guest));
		// Each row holds the screen class, the product id, the icon shown when favourite and the
		// icon when not; the icons differ per screen.
		Object[][] screens = {
				{ProductSticketDetailActivty.class, 1003, R.drawable.bar_star_press, R.drawable.bar_star},
				{ProductHotelDetailActivty.class, 1004, R.drawable.collection_ok, R.drawable.collection},
				{ProductTourDetailActivty.class, 1005, R.drawable.collection_ok, R.drawable.collection},
				{ProductPackageDetailActivty.class, 1006, R.drawable.icon_sc_sel, R.drawable.icon_sc_normal}};
		for (Object[] screen : screens) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
			int id = (Integer) screen[1];
			// Same cycle as for the single ticket: open not favourite, add, reopen as favourite,
			// remove, then reopen as not favourite.
			Activity detail = withFavourite(type, id, false);
			detail.findViewById(R.id.tvRight2).performClick();
			assertTrue(AppTestSupport.waitFor(() -> FavoriteRequest.useAltEndpoint));
			assertEquals(type.getSimpleName(), screen[2], icon(detail));
			Activity again = withFavourite(type, id, true);
			again.findViewById(R.id.tvRight2).performClick();
			assertTrue(AppTestSupport.waitFor(() -> !FavoriteRequest.useAltEndpoint));
			assertEquals(type.getSimpleName(), screen[3], icon(again));
			withFavourite(type, id, false);
		}
	}

	@Test
	public void cachedCopyIsShownBeforeTheServersAndAnUnknownProductShowsNoProduct() throws Exception {
		// Each row holds the screen class, the product id, the view id of its name, and the name
		// the server gives.
		Object[][] screens = {
				{ProductSingleDetailActivty.class, 1001, R.id.product_single_name_text, "示例野生动物世界门票"},
				{ProductSticketDetailActivty.class, 1003, R.id.product_name, "海洋王国电子票"},
				{ProductHotelDetailActivty.class, 1004, R.id.product_name, "海岛度假酒店"},
				{ProductTourDetailActivty.class, 1005, R.id.product_name_text, "韶关丹霞山三日游"},
				{ProductPackageDetailActivty.class, 1006, R.id.tv_product_name, "温泉酒店两天一晚套餐"}};
		ProductDetailDao cache = new ProductDetailDao(RuntimeEnvironment.getApplication());
		for (Object[] screen : screens) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
			int id = (Integer) screen[1];
			Activity first = AppTestSupport.open(type, product(id));
			TextView firstName = (TextView) first.findViewById((Integer) screen[2]);
			// The first visit must show the server's name and leave a cached copy, looked up by
			// product_id as a string.
			assertTrue(AppTestSupport.waitFor(() -> screen[3].equals(firstName.getText().toString())
					&& cache.queryByField("product_id", String.valueOf(id)).size() > 0));
			ProductDetail cached = cache.queryByField("product_id", String.valueOf(id)).get(0);
			// Changes the cached name so the next screen's first shown name tells the cache apart
			// from the server.
			cached.setProduct_name("缓存的名称");
			cache.update(cached);

			// Built with create() only and read at once, so the name is what onCreate put there
			// before any server answer, the cached copy.
			Activity again = Robolectric.buildActivity(type, product(id).setClass(RuntimeEnvironment.getApplication(), type)).create().get();
			TextView name = (TextView) again.findViewById((Integer) screen[2]);
			assertEquals(type.getSimpleName(), "缓存的名称", name.getText().toString());
			// The server's name then replaces it and is written back over the altered cache row.
			assertTrue(type.getSimpleName(), AppTestSupport.waitFor(() -> screen[3].equals(name.getText().toString())));
			assertEquals(type.getSimpleName(), screen[3], cache.queryByField("product_id", String.valueOf(id)).get(0).getProduct_name());

			// An id the server has no product for; every screen then shows the 无产品 text.
			Activity unknown = AppTestSupport.open(type, product(9999));
			assertTrue(type.getSimpleName(), AppTestSupport.waitFor(() -> AppTestSupport.texts(unknown).contains("无产品")));
		}
	}
}
