/*
 * Checks the discover screen online and offline: the first open fetches the items from the server,
 * split into current and expired lists. Then contentListUrl is pointed at a closed port and a
 * second screen opens, which shows the same titles in the same order, read back from storage,
 * together with the network toast. The URL is restored in a finally block because ApiConfig is
 * static and shared with later tests.
 */
package com.xc.gfyyt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.AppTestSupport;
import com.xc.gfyyt.R;
import com.xc.gfyyt.vo.ContentVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/**
 * Discover: current and expired items from the server, kept in the local database.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

	/**
	 * Titles in list order, so the assertions also check the order.
	 */
	private static List<String> titles(List<ContentVo> contents) {
		List<String> out = new ArrayList<String>();
		for (ContentVo c : contents) {
			out.add(c.getTitle());
		}
		return out;
	}

	/** Second visit with the server unreachable: the stored items show, and the network message. */
	@Test
	public void discoverListsCurrentAndExpiredItemsAndShowsThemFromTheDatabaseOffline() throws Exception {
		FoundActivity found = AppTestSupport.open(FoundActivity.class, new Intent());
		assertTrue(AppTestSupport.waitFor(() -> found.validContents.size() == 2 && found.expiredContents.size() == 1));
		assertEquals(List.of("山谷露营节", "温泉美食周"), titles(found.validContents));
		assertEquals(List.of("春季花展"), titles(found.expiredContents));
		assertEquals(2, ((ListView) found.findViewById(R.id.found_valid_list)).getAdapter().getCount());
		// the expired list starts with its header row
		assertEquals(2, ((ListView) found.findViewById(R.id.found_expired_list)).getAdapter().getCount());

		String contents = ApiConfig.contentListUrl;
		// The port comes from a socket closed right after it is bound, so nothing answers there
		// and the content request fails.
		try (ServerSocket free = new ServerSocket(0)) {
			ApiConfig.contentListUrl = "http://127.0.0.1:" + free.getLocalPort() + "/rtapi/outer/router.json?method=circle.content.list";
		}
		try {
			FoundActivity offline = AppTestSupport.open(FoundActivity.class, new Intent());
			assertTrue(AppTestSupport.waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
			assertEquals(List.of("山谷露营节", "温泉美食周"), titles(offline.validContents));
			assertEquals(List.of("春季花展"), titles(offline.expiredContents));
		} finally {
			ApiConfig.contentListUrl = contents;
		}
	}
}
