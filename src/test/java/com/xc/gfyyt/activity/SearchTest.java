/*
 * Drives the search screen, the grid list, the filter, scenic search, the discount screens and the
 * flash sale under Robolectric, checking what each shows after the server answers and which
 * intents it starts. Screens are opened with AppTestSupport.open, their async loads are polled
 * with waitFor, and started activities are read back through shadowOf or followed with
 * AppTestSupport.follow. Search history and the discount list persist in local storage between
 * screens, which the history and cache tests rely on. The countdown tests move time by idling the
 * Robolectric main looper instead of waiting in real time.
 */
package com.xc.gfyyt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.xc.gfyyt.AppTestSupport;
import com.xc.gfyyt.R;
import com.xc.gfyyt.vo.ContentVo;
import com.xc.gfyyt.vo.FavoritesVo;
import com.xc.gfyyt.vo.HistorySearchMode;
import com.xc.gfyyt.vo.ProductsResult;
import com.xc.gfyyt.vo.SnappTimeVo;
import com.xc.gfyyt.vo.ZjkSupplierVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Search, grid list, filter, scenic search, discounts and flash sale.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/** The extras every list screen is opened with from home. */
	private static Intent fromHome() {
		Intent intent = new Intent();
		intent.putExtra("favorites", (Serializable) new ArrayList<FavoritesVo>());
		return intent;
	}

	private static List<String> names(List<ProductsResult> products) {
		List<String> out = new ArrayList<String>();
		for (ProductsResult p : products) {
			out.add(p.getProduct_name());
		}
		return out;
	}

	/**
	 * Searches as the keyboard's search key would, then waits until results arrive or the empty
	 * hint shows; the wait's result is not asserted, so callers check the outcome themselves.
	 */
	private static void search(SearchActivity activity, String keyword) {
		activity.searchEditText.setText(keyword);
		activity.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		AppTestSupport.waitFor(() -> activity.page != null || activity.locationLayout.getVisibility() == View.VISIBLE);
	}

	private static void click(AdapterView<?> grid, int position) {
		// Item clicks pass no view and use the position as the row id.
		grid.performItemClick(null, position, position);
	}

	@Test
	public void searchShowsHotWordsResultsAndKeepsHistory() throws Exception {
		Intent intent = fromHome();
		intent.putExtra("do_content", true);
		SearchActivity search = AppTestSupport.open(SearchActivity.class, intent);
		// With do_content the screen loads hot words; six are expected, the first being 温泉.
		assertTrue(AppTestSupport.waitFor(() -> search.gridAdapter.getCount() == 6));
		assertEquals("温泉", ((ContentVo) search.gridAdapter.getItem(0)).getTitle());
		search(search, "温泉");
		// Results come in server order, and the result list replaces the hot-word content.
		assertEquals(Arrays.asList("山谷温泉门票", "温泉酒店两天一晚套餐"), names(search.productList));
		assertEquals(View.VISIBLE, search.resultListView.getVisibility());
		assertEquals(View.GONE, search.contentLayout.getVisibility());
		assertTrue(AppTestSupport.waitFor(() -> search.location != null));
		// Row 2 opens the second result, package 1006, so list rows sit one past the product
		// index.
		search.resultListView.getRefreshableView().performItemClick(null, 2, 2);
		Intent detail = shadowOf(search).getNextStartedActivity();
		// Strips the package so only the simple class name is compared.
		assertEquals("ProductPackageDetailActivty", detail.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
		assertEquals(1006, detail.getIntExtra("productId", 0));

		// A new screen shows the keyword saved by the earlier search.
		SearchActivity again = AppTestSupport.open(SearchActivity.class, fromHome());
		assertEquals("温泉", again.historyList.get(0).getSearchStr());
		assertEquals(View.VISIBLE, again.historyClearLayout.getVisibility());
		// Clearing empties the list, hides the clear row and deletes the stored rows.
		again.historyClearLayout.performClick();
		assertEquals(0, again.historyAdapter.getCount());
		assertEquals(View.GONE, again.historyClearLayout.getVisibility());
		assertEquals(0, again.historySearchDao.queryAll().size());
	}

	/** One history row a keyword, newest first; a search without results shows the empty hint. */
	@Test
	public void searchHistoryKeepsOneRowAKeywordNewestFirst() throws Exception {
		SearchActivity search = AppTestSupport.open(SearchActivity.class, fromHome());
		// Starts from an empty history, since history outlives the screen.
		search.historyClearLayout.performClick();
		// 温泉 is searched twice, and the last keyword finds nothing.
		for (String keyword : new String[] {"温泉", "酒店", "温泉", "无此产品"}) {
			search(search, keyword);
		}
		assertEquals(View.VISIBLE, search.locationLayout.getVisibility());
		assertEquals(View.GONE, search.resultListView.getVisibility());
		List<String> history = new ArrayList<String>();
		for (HistorySearchMode row : AppTestSupport.open(SearchActivity.class, fromHome()).historyList) {
			history.add(row.getSearchStr());
		}
		// The repeated 温泉 moves up instead of adding a row, and the newest keyword comes first.
		assertEquals(Arrays.asList("无此产品", "温泉", "酒店"), history);
	}

	/** A home category opens the grid list by its tag: 10 products a page, the next page on pull up, then no more. */
	@Test
	public void gridListLoadsTenAPageAndMoreOnPullUp() throws Exception {
		Intent intent = fromHome();
		intent.putExtra("main_tags", "亲子游");
		intent.putExtra("from", "main");
		intent.putExtra("do_content", false);
		GridContentActivity grid = AppTestSupport.open(GridContentActivity.class, intent);
		// Ten is one full page; the tag has eleven products, so one pull-up brings the last one
		// and hasNext turns false.
		assertTrue(AppTestSupport.waitFor(() -> grid.products.size() == 10));
		assertEquals("示例野生动物世界门票", grid.products.get(0).getProduct_name());
		grid.listView.pullUp();
		assertTrue(AppTestSupport.waitFor(() -> grid.products.size() == 11));
		assertFalse(grid.page.isHasNext());
		grid.listView.pullUp();
		// A pull-up past the last page gets one second of looper time and must add nothing.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(11, grid.products.size());
	}

	/** A keyword link opens the grid list by keyword; a tag nothing has shows the empty view. */
	@Test
	public void gridListSearchesByKeywordAndShowsEmpty() throws Exception {
		Intent intent = fromHome();
		intent.putExtra("param", "keyword");
		intent.putExtra("keyWord", "深圳");
		GridContentActivity grid = AppTestSupport.open(GridContentActivity.class, intent);
		assertTrue(AppTestSupport.waitFor(() -> grid.page != null));
		// The four names are the keyword's results in server order.
		assertEquals(Arrays.asList("示例野生动物世界门票", "海洋王国电子票", "海岛度假酒店", "飞鸟乐园门票（秒杀）"), names(grid.products));

		Intent none = fromHome();
		none.putExtra("main_tags", "无此标签");
		GridContentActivity empty = AppTestSupport.open(GridContentActivity.class, none);
		// An unknown tag shows the empty layout and hides the list.
		assertTrue(AppTestSupport.waitFor(() -> empty.emptyLayout.getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, empty.listView.getVisibility());
	}

	/** The filter's sort, days, type and tags become the search screen's request. */
	@Test
	public void filterHandsItsChoicesToTheSearch() throws Exception {
		FilterActivity filter = AppTestSupport.open(FilterActivity.class, fromHome());
		// Waits for the tags to load before making any choice.
		assertTrue(AppTestSupport.waitFor(() -> filter.tagAdapter != null));
		click((AdapterView<?>) filter.findViewById(R.id.filter_orderby), 1);
		click((AdapterView<?>) filter.findViewById(R.id.filter_day), 2);
		click((AdapterView<?>) filter.findViewById(R.id.filter_type), 0);
		// The region is picked by name through regionNames, so its grid position follows the
		// loaded order.
		click(filter.regionGrid, Arrays.asList(filter.regionNames).indexOf("韶关"));
		filter.findViewById(R.id.btn).performClick();
		SearchActivity search = AppTestSupport.follow(filter);
		assertTrue(AppTestSupport.waitFor(() -> search.page != null));
		// The chosen sort, days, type and region leave only the tour.
		assertEquals(Arrays.asList("韶关丹霞山三日游"), names(search.productList));
	}

	/** Sort positions map to the server's order codes, a second tap clears a choice, tags join in order, reset clears all. */
	@Test
	public void filterChoicesToggleAndReset() throws Exception {
		Intent intent = fromHome();
		intent.putExtra("main_tags", "亲子游");
		FilterActivity filter = AppTestSupport.open(FilterActivity.class, intent);
		assertTrue(AppTestSupport.waitFor(() -> filter.tagAdapter != null));
		AdapterView<?> sort = (AdapterView<?>) filter.findViewById(R.id.filter_orderby);
		AdapterView<?> type = (AdapterView<?>) filter.findViewById(R.id.filter_type);
		// Sort positions 0, 1 and 2 must send orderby 1, 6 and 4.
		int[] codes = {1, 6, 4};
		for (int i = 0; i < codes.length; i++) {
			click(sort, i);
			filter.findViewById(R.id.btn).performClick();
			assertEquals(codes[i], shadowOf(filter).getNextStartedActivity().getIntExtra("orderby", -1));
		}
		// Position 2 is still chosen from the loop's last pass, so tapping it again clears the
		// sort and no orderby is sent.
		click(sort, 2);
		// Type position 1 sends the full list of base types.
		click(type, 1);
		// Regions tapped as 5 then 0 are joined in grid order, 0 then 5, with commas.
		click(filter.regionGrid, 5);
		click(filter.regionGrid, 0);
		filter.findViewById(R.id.btn).performClick();
		Intent chosen = shadowOf(filter).getNextStartedActivity();
		assertFalse(chosen.hasExtra("orderby"));
		assertEquals("ticket,hotel,food,joy,shop,set,journey,sticket", chosen.getStringExtra("base_type"));
		assertEquals(filter.regionNames[0] + "," + filter.regionNames[5], chosen.getStringExtra("tags"));
		// The home tag the filter was opened with is passed on as tagSearch.
		assertEquals("亲子游", chosen.getStringExtra("tagSearch"));

		// A day is chosen first so the reset can be seen to clear it.
		click((AdapterView<?>) filter.findViewById(R.id.filter_day), 0);
		filter.findViewById(R.id.filter_btn_reset).performClick();
		filter.findViewById(R.id.btn).performClick();
		Intent reset = shadowOf(filter).getNextStartedActivity();
		assertFalse(reset.hasExtra("travel_days") || reset.hasExtra("base_type") || reset.hasExtra("orderby"));
		// After reset, tags is still sent, but with nothing in it.
		assertEquals("", reset.getStringExtra("tags"));
	}

	@Test
	public void scenicSearchFindsSpotsAndOpensTheirDiscount() throws Exception {
		SearchScenicActivity scenic = AppTestSupport.open(SearchScenicActivity.class, new Intent());
		scenic.searchEditText.setText("温泉");
		scenic.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertTrue(AppTestSupport.waitFor(() -> scenic.scenicList.size() == 1));
		assertEquals("山谷温泉度假区", scenic.scenicList.get(0).getSupplier_name());
		// Row 1 is the first spot; its supplier is handed to the next screen as a Serializable
		// extra.
		scenic.resultListView.getRefreshableView().performItemClick(null, 1, 1);
		Intent detail = shadowOf(scenic).getNextStartedActivity();
		assertEquals(2002L, ((ZjkSupplierVo) detail.getSerializableExtra("supplier")).getSupplier_id().longValue());
	}

	/** The discounts list comes from the server and is kept; the next visit shows the kept rows at once, without doubling them. */
	@Test
	public void discountsListShowsSpotsFromServerThenCache() throws Exception {
		PreferentialActivity list = AppTestSupport.open(PreferentialActivity.class, new Intent());
		assertTrue(AppTestSupport.waitFor(() -> list.page != null));
		List<String> expected = Arrays.asList("示例野生动物世界", "山谷温泉度假区", "海洋王国");
		assertEquals(expected, supplierNames(list.suppliers));
		PreferentialActivity again = AppTestSupport.open(PreferentialActivity.class, new Intent());
		// The second visit shows the kept rows at once, before its own server answer.
		assertEquals(expected, supplierNames(again.suppliers));
		assertTrue(AppTestSupport.waitFor(() -> again.page != null));
		// After the server answers and the looper runs, the list must still hold three rows, not
		// the kept rows plus the server's.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(expected, supplierNames(again.suppliers));
	}

	private static List<String> supplierNames(List<ZjkSupplierVo> suppliers) {
		List<String> out = new ArrayList<String>();
		for (ZjkSupplierVo s : suppliers) {
			out.add(s.getSupplier_name());
		}
		return out;
	}

	/** A discount's products are shown a page at a time; the selector steps through the pages and stops at the last. */
	@Test
	public void discountDetailPagesThroughItsProducts() throws Exception {
		PreferentialActivity list = AppTestSupport.open(PreferentialActivity.class, new Intent());
		assertTrue(AppTestSupport.waitFor(() -> list.page != null));
		// Row 1 opens the first spot's discounts.
		list.listView.getRefreshableView().performItemClick(null, 1, 1);
		PreferentialDetailActivity detail = AppTestSupport.follow(list);
		assertTrue(AppTestSupport.waitFor(() -> detail.products != null));
		assertEquals("示例野生动物世界", ((android.widget.TextView) detail.findViewById(R.id.tv_supplier_name)).getText().toString());
		// The selector's children are used as: 0 back a page, 1 the page number field, 2 forward a
		// page.
		ViewGroup selector = (ViewGroup) detail.findViewById(R.id.numberselector);
		ViewGroup products = (ViewGroup) detail.findViewById(R.id.products);
		assertEquals("（持卡优惠）", discount(products));
		selector.getChildAt(2).performClick();
		assertEquals("（两人同行）", discount(products));
		// A second forward tap on the last page stays there, with the page field at 2.
		selector.getChildAt(2).performClick();
		assertEquals("（两人同行）", discount(products));
		assertEquals("2", ((android.widget.EditText) selector.getChildAt(1)).getText().toString());
		selector.getChildAt(0).performClick();
		assertEquals("（持卡优惠）", discount(products));
		// The first page holds two product rows.
		assertEquals(2, products.getChildCount());
	}

	private static String discount(ViewGroup products) {
		// Reads the discount name of the first product row on the shown page.
		return ((android.widget.TextView) products.getChildAt(0).findViewById(R.id.tv_discount_name)).getText().toString();
	}

	/** The flash sale runs on the server's time (open all day), lists its products and opens its rules. */
	@Test
	public void flashSaleRunsOnServerTimeAndShowsRules() throws Exception {
		SnappingActivity snap = AppTestSupport.open(SnappingActivity.class, new Intent());
		assertTrue(AppTestSupport.waitFor(() -> snap.products.size() == 2 && snap.isDoing));
		// One second of looper time lets the countdown tick and draw its texts.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		List<String> texts = AppTestSupport.texts(snap);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("抢购进行中", "飞鸟乐园门票 限时抢", "立即抢购")));
		// Row 2 opens the second product, 1007.
		snap.listView.getRefreshableView().performItemClick(null, 2, 2);
		assertEquals(1007, shadowOf(snap).getNextStartedActivity().getIntExtra("productId", 0));
		// tvRight1 opens the rules page, which hides its bottom bar.
		snap.findViewById(R.id.tvRight1).performClick();
		Activity rules = AppTestSupport.follow(snap);
		assertTrue(AppTestSupport.texts(rules).toString().contains("每日限时抢购"));
		assertEquals(View.GONE, rules.findViewById(R.id.layout_bottom).getVisibility());
	}

	/** The countdown moves from not begun to running when the start comes, then to ended. */
	@Test
	public void countdownMovesFromNotBegunToRunningToEnded() throws Exception {
		SnappingActivity snap = AppTestSupport.open(SnappingActivity.class, new Intent());
		assertTrue(AppTestSupport.waitFor(() -> snap.products.size() == 2 && snap.isDoing));
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long now = System.currentTimeMillis();
		// Times are written in the server's format to whole seconds, giving a sale that starts 2 s
		// and ends 5 s after the current time.
		SnappTimeVo time = new Gson().fromJson("{\"cur_time\":\"" + f.format(new Date(now)) + "\",\"start_time\":\""
				+ f.format(new Date(now + 2000)) + "\",\"end_time\":\"" + f.format(new Date(now + 5000)) + "\"}", SnappTimeVo.class);
		// Replaces the server's times on the running screen.
		SnappingActivity.startCountdown(snap, time);
		// Runs only what is due now without moving the clock, so the sale shows as not begun.
		ShadowLooper.idleMainLooper();
		assertFalse(snap.isDoing);
		assertTrue(AppTestSupport.texts(snap).containsAll(Arrays.asList("抢购倒数中", "即将上线")));
		// the countdown ticks once a second, so the checks fall half a second inside each phase
		ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
		assertTrue(snap.isDoing);
		assertTrue(AppTestSupport.texts(snap).containsAll(Arrays.asList("抢购进行中", "立即抢购")));
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertFalse(snap.isDoing);
		assertTrue(AppTestSupport.texts(snap).containsAll(Arrays.asList("抢购已结束", "已抢光")));
	}
}
