/*
 * Drives the home screen and the splash through Robolectric against the local API server that
 * AppTestSupport starts, reading the screen's public fields and its visible texts. The home()
 * helper, which other test classes reuse, stores 广州 as the city and empties the product cache
 * before opening MainActivity, so the first list comes from the server. Replies are handled on the
 * main looper, so each check on loaded data goes through AppTestSupport.waitFor rather than
 * reading the fields at once. The gfyyt.city system property forces a located city for one test
 * and is cleared after every test. The unreachable-server test swaps ApiConfig.configsUrl and puts
 * it back in a finally block.
 */
package com.xc.gfyyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.xc.gfyyt.activity.FoundActivity;
import com.xc.gfyyt.activity.IntrosActivity;
import com.xc.gfyyt.activity.MemberCenterActivity;
import com.xc.gfyyt.activity.ProductHotelDetailActivty;
import com.xc.gfyyt.activity.VIPNewActivity;
import com.xc.gfyyt.activity.WelcomeActivity;
import com.xc.gfyyt.db.ProductsResultDao;
import com.xc.gfyyt.db.UrlMappingDao;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.vo.ProductsResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Home: a returning user's start, banners, columns, recommended products with paging,
 * the located-city check, the bottom tabs; and the splash's way past an unreachable server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Runs after each test, so a forced location set by one test never reaches the next.
	 */
	@After
	public void locateInGuangzhou() {
		System.clearProperty("gfyyt.city");
	}

	/** Home as a returning user in 广州 sees it, its product cache empty. */
	public static MainActivity home() throws Exception {
		// The stored city is written before the screen opens, so home starts with 广州 as its
		// current city.
		PrefsUtils.putStrings(RuntimeEnvironment.getApplication(), "city_name", "广州");
		new ProductsResultDao(RuntimeEnvironment.getApplication()).clearProducts();
		return AppTestSupport.open(MainActivity.class, new Intent());
	}

	/**
	 * Product ids in list order, used to compare pages and to count duplicates.
	 */
	static List<Long> ids(List<ProductsResult> products) {
		List<Long> out = new ArrayList<Long>();
		for (ProductsResult p : products) {
			out.add(p.getProduct_id());
		}
		return out;
	}

	@Test
	public void returningUserGoesStraightHomeWithConfigsAndMappingsStored() throws Exception {
		// Resets the state tied to the new application and points the app at the server before
		// stored data is cleared, so the start below fetches everything again.
		AppTestSupport.startServer();
		UrlMappingDao mappings = new UrlMappingDao(RuntimeEnvironment.getApplication());
		mappings.deleteAll(mappings.queryAll());
		ApiConfig.domain = null;
		// isFirst set to false marks a returning user, so the splash hands off to MainActivity and
		// not to the intros.
		RuntimeEnvironment.getApplication().getSharedPreferences("isLogin", 0).edit().putBoolean("isFirst", false).commit();
		Activity next = AppTestSupport.start();
		assertTrue(next instanceof MainActivity);
		assertEquals("127.0.0.1", ApiConfig.domain);
		assertEquals(14, mappings.queryAll().size());
		assertEquals("广州", PrefsUtils.getString2(next, "city_name"));
	}

	@Test
	public void homeShowsBannersColumnsAndPagesTheRecommendedProducts() throws Exception {
		// Ready means a first page of 10 products, 3 banners counted by the indicator, and the
		// fourth column's label filled in.
		MainActivity main = home();
		assertTrue(AppTestSupport.waitFor(() -> main.products.size() == 10 && main.indicatorView.getTotalCount() == 3
				&& "周边游".equals(main.categoryText4.getText().toString())));
		List<Long> firstPage = ids(main.products);
		List<String> texts = AppTestSupport.texts(main);
		// Column labels and the city in the header are visible, while 深圳主题公园, a Shenzhen product,
		// is absent for 广州.
		assertTrue(texts.toString(), texts.containsAll(List.of("亲子游", "泡温泉", "主题乐园", "亲子乐园", "海岛酒店", "跟团出游", "电子票", "广州")));
		assertFalse(texts.contains("深圳主题公园"));
		// 上拉加载第二页，最后一页之后不再加载
		main.listView.pullUp();
		// 10 on the first page plus 3 on the second gives 13, matching the page's total count, so
		// hasNext turns false.
		assertTrue(AppTestSupport.waitFor(() -> main.products.size() == 13));
		assertEquals(13L, main.productPage.getTotalCount());
		assertFalse(main.productPage.isHasNext());
		// A pull-up after the last page shows no refreshing footer, keeps 13 rows and adds no
		// repeated id.
		main.listView.pullUp();
		assertFalse(AppTestSupport.texts(main).contains(main.getString(R.string.pull_to_refresh_footer_refreshing_label)));
		assertEquals(13, main.products.size());
		assertEquals(13, ids(main.products).stream().distinct().count());
		// 下拉刷新回到第一页：先显示缓存，再由服务器结果替换
		Page<ProductsResult> last = main.productPage;
		main.listView.pullDown();
		assertTrue(AppTestSupport.waitFor(() -> main.productPage != last));
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		assertEquals(firstPage, ids(main.products));
	}

	@Test
	public void locatedCityOffersASwitchThatCancelKeepsAndSwitchSavesAndReloads() throws Exception {
		// The forced location carries the 市 suffix, while the dialog and the stored city use 深圳
		// without it.
		System.setProperty("gfyyt.city", "深圳市");
		MainActivity first = home();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("你当前城市为广州，现定位为深圳\n是否切换 ？", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		// Cancel closes the dialog and leaves the stored city as it was.
		dialog.findViewById(R.id.dialog_cancel).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("广州", PrefsUtils.getString2(first, "city_name"));

		// Opening home again writes 广州 again, so a second switch dialog appears, distinct from the
		// cancelled one.
		MainActivity main = home();
		// switched once home has loaded, as a user would
		assertTrue(AppTestSupport.waitFor(() -> main.products.size() == 10));
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(again != dialog && again.isShowing());
		// Switching stores 深圳 and reloads: Shenzhen's list is exactly 1001, 1003 and 1004 and
		// shows 深圳主题公园.
		again.findViewById(R.id.dialog_switch).performClick();
		assertFalse(again.isShowing());
		assertEquals("深圳", PrefsUtils.getString2(main, "city_name"));
		assertTrue(AppTestSupport.waitFor(() -> ids(main.products).equals(List.of(1001L, 1003L, 1004L))
				&& AppTestSupport.texts(main).contains("深圳主题公园")));
		assertTrue(AppTestSupport.texts(main).contains("深圳"));
	}

	@Test
	public void bottomTabsOpenDiscoverVipAndTheMemberCentreAndBackAsksTwice() throws Exception {
		MainActivity main = home();
		assertTrue(AppTestSupport.waitFor(() -> main.products.size() == 10));
		// Each tab starts its screen as soon as it is checked; getNextStartedActivity consumes
		// that intent, so each pass sees only its own tab's.
		Class<?>[] screens = { FoundActivity.class, VIPNewActivity.class, MemberCenterActivity.class };
		int[] tabs = { R.id.rb_found, R.id.rb_vip, R.id.rb_mine };
		for (int i = 0; i < tabs.length; i++) {
			((RadioButton) main.findViewById(tabs[i])).setChecked(true);
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		((RadioButton) main.findViewById(R.id.rb_index)).setChecked(true);
		// Checking the home tab again starts nothing.
		assertNull(shadowOf(main).getNextStartedActivity());
		// The first back press only shows the toast; the screen stays open.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}

	/**
	 * Server unreachable at the splash: the config request fails (IOException to onFailure), yet a
	 * returning user goes home with the launch bundle, which opens its product; a first run gets
	 * the intros.
	 */
	@Test
	public void splashGetsPastAnUnreachableServer() throws Exception {
		AppTestSupport.startServer();
		String configs = ApiConfig.configsUrl;
		int port;
		// A socket bound to port 0 gets a free port and is closed at the end of the try, so the
		// configs URL points at a port with nothing listening and the request fails.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		ApiConfig.configsUrl = "http://127.0.0.1:" + port + "/rtapi/outer/router.json?method=circle.server.configs";
		try {
			Activity intro = splash(null);
			assertTrue(intro instanceof IntrosActivity);
			// baseType hotel with productId 1004 makes home start the hotel detail for that
			// product, checked below.
			Bundle launch = new Bundle();
			launch.putString("baseType", "hotel");
			launch.putInt("productId", 1004);
			Activity main = splash(launch);
			assertTrue(main instanceof MainActivity);
			Intent detail = shadowOf(main).getNextStartedActivity();
			assertEquals(ProductHotelDetailActivty.class.getName(), detail.getComponent().getClassName());
			assertEquals(1004, detail.getIntExtra("productId", 0));
		} finally {
			// ApiConfig is static and outlives this test, so the real configs URL is restored even
			// when an assertion fails.
			ApiConfig.configsUrl = configs;
		}
	}

	/**
	 * Builds the splash directly so a launch bundle extra can be passed; one idle second runs its
	 * delayed hand-off before follow waits for the screen it started.
	 */
	private static Activity splash(Bundle launch) throws Exception {
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, new Intent().putExtra("launchBundle", launch)).setup().get();
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		return AppTestSupport.follow(welcome);
	}
}
