/*
 * Checks the three ways a city is chosen: home's city button opens SelectCityActivity, whose pick
 * is stored and makes home reload; a pick for the filter is only returned; UpdateCityActivity
 * sends a logged-in member's city to the server. pick waits for the six-city list, clicks a row by
 * its title and checks the finished screen's result. server posts straight to the local API
 * through the gfyyt.api property that startServer sets, so a test can read or reset server state
 * without going through the app.
 */
package com.xc.gfyyt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.xc.gfyyt.AppTestSupport;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.HomeTest;
import com.xc.gfyyt.MainActivity;
import com.xc.gfyyt.R;
import com.xc.gfyyt.db.BaseDao;
import com.xc.gfyyt.pullrefresh.MPullToRefreshListView;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.vo.MemberInfoMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Select city from home and from the filter, and the member's city.
 */
@RunWith(RobolectricTestRunner.class)
public class CityTest {

	/**
	 * The city stored in the app's preferences, read through the application context.
	 */
	private static String city() {
		return (String) PrefsUtils.getString2(RuntimeEnvironment.getApplication(), "city_name");
	}

	private static SelectCityActivity pick(SelectCityActivity select, String name) {
		// The name must be one of the six titles; otherwise the search runs past the end and get
		// throws.
		assertTrue(AppTestSupport.waitFor(() -> select.cityList.size() == 6));
		int position = 0;
		while (!name.equals(select.cityList.get(position).getTitle())) {
			position++;
		}
		// A row click must finish the screen with RESULT_OK and the chosen name under cityName.
		shadowOf((ListView) select.findViewById(R.id.city_list)).performItemClick(position);
		assertTrue(select.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		assertEquals(name, shadowOf(select).getResultIntent().getStringExtra("cityName"));
		return select;
	}

	/**
	 * setDoOutput makes HttpURLConnection send a POST with the form body; the reply is read whole
	 * and decoded as UTF-8.
	 */
	private static String server(String method, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("gfyyt.api") + method).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void homesCityButtonPicksACitySavesItAndHomeReloadsForIt() throws Exception {
		MainActivity main = HomeTest.home();
		// header row and the first page of products
		ListView products = ((MPullToRefreshListView) main.findViewById(R.id.listview)).getRefreshableView();
		// 11 rows are the header row plus the first 10 products.
		assertTrue(AppTestSupport.waitFor(() -> products.getAdapter().getCount() == 11));
		main.findViewById(R.id.tvLeft).performClick();
		SelectCityActivity select = AppTestSupport.follow(main);
		assertEquals("广州", ((TextView) select.findViewById(R.id.cur_city_name)).getText().toString());
		pick(select, "深圳");
		assertEquals("深圳", city());
		// Robolectric does not hand the result back by itself, so receiveResult gives home the
		// select screen's result, which makes it reload for 深圳.
		shadowOf(main).receiveResult(select.getIntent(), Activity.RESULT_OK, shadowOf(select).getResultIntent());
		assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.texts(main).containsAll(List.of("深圳", "深圳主题公园"))));
	}

	/** The filter's choice is only returned; the stored one is read back by both screens. */
	@Test
	public void cityChosenForTheFilterIsNotStoredAndTheStoredOneIsReadBack() throws Exception {
		// 佛山 is stored first, so both screens below can only show it if they read it back.
		PrefsUtils.putStrings(RuntimeEnvironment.getApplication(), "city_name", "佛山");
		SelectCityActivity select = AppTestSupport.open(SelectCityActivity.class, new Intent().putExtra("from", "FilterAcitivity"));
		assertEquals("佛山", ((TextView) select.findViewById(R.id.cur_city_name)).getText().toString());
		pick(select, "珠海");
		// The filter's pick, 珠海, was returned but not stored.
		assertEquals("佛山", city());
		MainActivity main = AppTestSupport.open(MainActivity.class, new Intent());
		assertEquals("佛山", ((TextView) main.findViewById(R.id.tvLeft)).getText().toString());
	}

	/** A logged-in member picks a searched city; with the session gone the server's message shows. */
	@Test
	public void memberCityIsUpdatedOnTheServerAndAStaleSessionGetsTheServersMessage() throws Exception {
		// as the member centre's logout leaves it: no stored member
		BaseDao<MemberInfoMode, Integer> members = new BaseDao<MemberInfoMode, Integer>(RuntimeEnvironment.getApplication(), MemberInfoMode.class);
		// With no stored member, the login below has to go through the server.
		members.deleteAll(members.queryAll());
		LoginActivity login = AppTestSupport.open(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.phone_num)).setText("13800138000");
		((EditText) login.findViewById(R.id.password)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		// A member set on the application marks the login as done; its session id is kept for the
		// direct server calls.
		assertTrue(AppTestSupport.waitFor(() -> ApplicationWeekend.getMember() != null));
		String session = ApplicationWeekend.getSessionId(login);

		UpdateCityActivity update = AppTestSupport.open(UpdateCityActivity.class, new Intent());
		ListView list = (ListView) update.findViewById(R.id.city_list);
		((EditText) update.findViewById(R.id.city_search_input)).setText("SHENZHEN");
		// The Latin search SHENZHEN narrows the list to one row, and the searching flag shows that
		// the filtered list is in use.
		assertTrue(AppTestSupport.waitFor(() -> update.searching && list.getAdapter().getCount() == 1));
		shadowOf(list).performItemClick(0);
		assertTrue(AppTestSupport.waitFor(update::isFinishing));
		// Result code 200 and the toast come with the new city in memory, in the local database
		// and on the server, read back with the member's session.
		assertEquals(200, shadowOf(update).getResultCode());
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("深圳市", ApplicationWeekend.getMember().getCity());
		assertEquals("深圳市", update.dao.queryAll().get(0).getCity());
		assertTrue(server("circle.member.get", "yooyo_sessid=" + session).contains("\"city\":\"深圳市\""));
		// The server outlives this test, so its member record is set back to 广州.
		server("circle.member.updateinfo", "city=广州&yooyo_sessid=" + session);

		// Logging out on the server only leaves the app's member and session in place, so the next
		// update is refused.
		server("circle.member.logout", "yooyo_sessid=" + session);
		UpdateCityActivity stale = AppTestSupport.open(UpdateCityActivity.class, new Intent());
		shadowOf((ListView) stale.findViewById(R.id.city_list)).performItemClick(0);
		// The screen shows the server's own message, stays open and keeps 深圳市 locally.
		assertTrue(AppTestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(stale.isFinishing());
		assertEquals("深圳市", ApplicationWeekend.getMember().getCity());
	}
}
