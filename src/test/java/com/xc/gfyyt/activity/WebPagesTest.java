package com.xc.gfyyt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.AppTestSupport;
import com.xc.gfyyt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Web pages, agreements, about, questions, insurance info and the VIP pages.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	/**
	 * Takes the next started intent off Robolectric's queue and strips the package from its class
	 * name, so com.xc.gfyyt.activity.LoginActivity becomes LoginActivity; gives null when nothing
	 * was started. Each call uses up one intent, so calls in a row check starts in order.
	 */
	private static String started(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName().replaceFirst(".*\\.", "");
	}

	/**
	 * Fetches the address over a plain URL connection and decodes the body as UTF-8, so the
	 * Chinese text in the assertions compares correctly; it throws if nothing answers there.
	 */
	private static String served(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The web view loads the page the VIP area links to, at the address the server's configs gave; back closes it. */
	@Test
	public void webViewLoadsTheVipPrerogativePage() throws Exception {
		VIPNewActivity vip = AppTestSupport.open(VIPNewActivity.class, new Intent());
		vip.findViewById(R.id.vip_prerogative).performClick();
		WebViewActivity web = AppTestSupport.follow(vip);
		String url = shadowOf(web.webView).getLastLoadedUrl();
		// The pattern accepts any port on the loopback address but only the path /wap/vip, so it
		// holds whatever port the local server took.
		assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/wap/vip"));
		// Reads the same address again to confirm the server serves the VIP page there.
		assertTrue(served(url).contains("钻石卡会员专享"));
		// the progress bar follows the page load and goes back to 0 once it is complete
		shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 60);
		assertEquals(60, ApiConfig.progressBar.getProgress());
		shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 100);
		assertEquals(0, ApiConfig.progressBar.getProgress());
		// Back is sent straight to onKeyDown; with only the one page loaded, the screen is
		// expected to finish rather than step back in the web view.
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(web.isFinishing());
	}

	/** Links in a page map, by the server's URL rules, to app actions (AppUtils.handleUrlAction). */
	@Test
	public void pageLinksBecomeAppActions() throws Exception {
		Intent intent = new Intent();
		intent.putExtra("url", ApiConfig.vipPrerogativeUrl);
		WebViewActivity web = AppTestSupport.open(WebViewActivity.class, intent);
		// Link taps are imitated by calling the client's onPageStarted directly with the address.
		WebViewClient client = shadowOf(web.webView).getWebViewClient();
		String app = ApiConfig.vipPrerogativeUrl.replace("/wap/vip", "/app/");
		// Each base_type value paired with the detail screen it must open.
		String[][] details = {{"route", "ProductTourDetailActivty"}, {"set", "ProductPackageDetailActivty"},
				{"hotel", "ProductHotelDetailActivty"}, {"sticket", "ProductSticketDetailActivty"},
				{"ticket", "ProductSingleDetailActivty"}};
		for (String[] d : details) {
			client.onPageStarted(web.webView, app + "product_detail?product_id=1005&base_type=" + d[0], null);
			Intent next = shadowOf(web).getNextStartedActivity();
			// The base_type is the failure message, so a wrong mapping names the type that failed;
			// getShortClassName can keep part of the package, hence the same stripping as
			// started().
			assertEquals(d[0], d[1], next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
			// The product_id from the link must arrive as the int extra productId; the default 0
			// would mean it was missing.
			assertEquals(1005, next.getIntExtra("productId", 0));
		}
		// The keyword in the link is percent-encoded UTF-8 and must reach the search screen
		// decoded as 深圳, together with param=keyword.
		client.onPageStarted(web.webView, app + "search?keyword=%E6%B7%B1%E5%9C%B3", null);
		Intent search = shadowOf(web).getNextStartedActivity();
		assertEquals("深圳", search.getStringExtra("keyWord"));
		assertEquals("keyword", search.getStringExtra("param"));

		client.onPageStarted(web.webView, app + "login", null);
		// Login must be started for a result with request code 105, and started() is still
		// expected to find LoginActivity afterwards.
		assertEquals(105, shadowOf(web).getNextStartedActivityForResult().requestCode);
		assertEquals("LoginActivity", started(web));

		client.onPageStarted(web.webView, app + "phone?phone=020-00000001", null);
		assertEquals("tel:020-00000001", shadowOf(web).getNextStartedActivity().getDataString());
		client.onPageStarted(web.webView, app + "phone?x=1", null);
		// With no phone parameter, nothing is dialled and a toast says the number does not exist.
		assertEquals("电话号码不存在！", ShadowToast.getTextOfLatestToast());

		// a page that failed to load is loaded again by the error page's refresh link
		String failed = ApiConfig.vipPrerogativeUrl.replace("/wap/vip", "/wap/found/1");
		// The failing address handed over here is the one the /app/refresh action must load again.
		client.onReceivedError(web.webView, -2, "offline", failed);
		client.onPageStarted(web.webView, app + "refresh", null);
		assertEquals(failed, shadowOf(web.webView).getLastLoadedUrl());

		// a plain page is left to the web view
		client.onPageStarted(web.webView, ApiConfig.vipPrerogativeUrl, null);
		// An address outside /app/ starts no activity.
		assertNull(shadowOf(web).getNextStartedActivity());
		client.onPageStarted(web.webView, app + "goback", null);
		// Runs the main looper so that work posted by the goback action can finish before the test
		// checks that the screen is finishing.
		ShadowLooper.idleMainLooper();
		assertTrue(web.isFinishing());
	}

	/** An agreement opened for consent closes with "sure" once agreed; one opened to read has no consent bar. */
	@Test
	public void agreementReturnsSureWhenAgreed() throws Exception {
		Intent intent = new Intent();
		intent.putExtra("content", "<p>1. 预订成功后请按约定日期使用。</p>");
		intent.putExtra("title", "服务条款");
		XieyiInfoActivity terms = AppTestSupport.open(XieyiInfoActivity.class, intent);
		assertTrue(AppTestSupport.texts(terms).toString().contains("1. 预订成功后请按约定日期使用。"));
		((CheckBox) terms.findViewById(R.id.check_agree)).setChecked(true);
		assertTrue(terms.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
		assertTrue(shadowOf(terms).getResultIntent().getBooleanExtra("sure", false));

		// Reuses the same intent with only_content added, so only the consent bar is expected to
		// change.
		intent.putExtra("only_content", true);
		XieyiInfoActivity read = AppTestSupport.open(XieyiInfoActivity.class, intent);
		assertEquals(View.GONE, read.findViewById(R.id.layout_bottom).getVisibility());
	}

	@Test
	public void aboutShowsTheVersionAndOpensItsPages() throws Exception {
		AboutYooyoActivity about = AppTestSupport.open(AboutYooyoActivity.class, new Intent());
		assertEquals("版本号：V1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
		about.findViewById(R.id.hotlineTextView).performClick();
		// The hotline opens the dialer with ACTION_DIAL, so the user still places the call.
		assertEquals(Intent.ACTION_DIAL, shadowOf(about).getNextStartedActivity().getAction());
		about.findViewById(R.id.commonQuestionTextView).performClick();
		assertEquals("CommonQuestionActivity", started(about));
		about.findViewById(R.id.intros).performClick();
		// The intro entry passes flag=aboutYooyo; the class of the started screen is not checked
		// here.
		assertEquals("aboutYooyo", shadowOf(about).getNextStartedActivity().getStringExtra("flag"));
	}

	@Test
	public void introductionShowsTheCompanyText() throws Exception {
		AboutYooyoActivity about = AppTestSupport.open(AboutYooyoActivity.class, new Intent());
		about.findViewById(R.id.introductionTextView).performClick();
		Activity intro = AppTestSupport.follow(about);
		assertTrue(((TextView) intro.findViewById(R.id.introduction)).getText().toString().contains("VIP会员"));
	}

	@Test
	public void commonQuestionsOpenFromTheCoinPage() throws Exception {
		CoinQuestionActivity coin = AppTestSupport.open(CoinQuestionActivity.class, new Intent());
		coin.findViewById(R.id.coinCommonQuestion).performClick();
		Activity questions = AppTestSupport.follow(coin);
		// Compares against the string resource, so changing the wording in resources does not
		// break the test.
		assertTrue(AppTestSupport.texts(questions).contains(questions.getString(R.string.common_question_text)));
	}

	@Test
	public void insuranceInfoShowsTheCover() throws Exception {
		InsuranceInfoActivity info = AppTestSupport.open(InsuranceInfoActivity.class, new Intent());
		assertTrue(AppTestSupport.texts(info).contains(info.getString(R.string.insurance_info_text)));
	}

	@Test
	public void joinVipOpensTheFourPartnerPages() throws Exception {
		JoinVipActivity join = AppTestSupport.open(JoinVipActivity.class, new Intent());
		// Entries and expected pages are parallel arrays matched by index, and started() uses up
		// each start so every click is checked on its own.
		int[] entries = {R.id.dianxin, R.id.renbao, R.id.guangfa, R.id.yidong};
		String[] pages = {"VipDianxinActivity", "VipRenbaoActivity", "VipGuangfaActivity", "VipYidongActivity"};
		for (int i = 0; i < entries.length; i++) {
			join.findViewById(entries[i]).performClick();
			assertEquals(pages[i], started(join));
		}
	}

	@Test
	public void vipAreaOpensItsEntries() throws Exception {
		VIPNewActivity vip = AppTestSupport.open(VIPNewActivity.class, new Intent());
		// 加入VIP sits at the right of the title bar, the second right button being hidden
		View join = vip.findViewById(R.id.tvRight1);
		// The left edge must lie past the middle of the root view, for example beyond 240 px when
		// the root is 480 px wide.
		assertTrue(join.getLeft() > join.getRootView().getWidth() / 2);
		// tvRight1 is both the button checked for position and the first entry, and it leads to
		// VipGuangfaActivity.
		int[] entries = {R.id.tvRight1, R.id.snapping_icon, R.id.preferential_icon, R.id.coin_icon};
		String[] pages = {"VipGuangfaActivity", "SnappingActivity", "PreferentialActivity", "CoinQuestionActivity"};
		for (int i = 0; i < entries.length; i++) {
			vip.findViewById(entries[i]).performClick();
			assertEquals(pages[i], started(vip));
		}
	}

	/** Each partner page links to its own FAQ page, at the address the server's configs gave. */
	@Test
	public void partnerPagesOpenTheirFaqPages() throws Exception {
		Class<?>[] partners = {VipDianxinActivity.class, VipRenbaoActivity.class, VipGuangfaActivity.class, VipYidongActivity.class};
		for (int i = 0; i < partners.length; i++) {
			// asSubclass turns the Class<?> entries into the Activity subclass type that open()
			// takes.
			Activity partner = AppTestSupport.open(partners[i].asSubclass(Activity.class), new Intent());
			partner.findViewById(R.id.agreement_button).performClick();
			String url = shadowOf(partner).getNextStartedActivity().getStringExtra("url");
			// The FAQ path is numbered by array position, Dianxin as partner1 through Yidong as
			// partner4, so reordering the array breaks the match.
			assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/wap/faq/partner" + (i + 1)));
			assertTrue(served(url).contains("常见问题"));
		}
	}

	/** The use process shows the two steps of the partner channel it was opened for. */
	@Test
	public void useProcessShowsTheStepsOfItsChannel() throws Exception {
		Class<?>[] partners = {VipDianxinActivity.class, VipRenbaoActivity.class, VipGuangfaActivity.class, VipYidongActivity.class};
		// Rows follow the order of partners; the Renbao row uses the zhongguo drawables.
		int[][] steps = {{R.drawable.ico_shiyongliucheng_dianxin01, R.drawable.ico_shiyongliucheng_dianxin02},
				{R.drawable.ico_shiyongliucheng_zhongguo01, R.drawable.ico_shiyongliucheng_zhongguo02},
				{R.drawable.ico_shiyongliucheng_guangfa01, R.drawable.ico_shiyongliucheng_guangfa02},
				{R.drawable.ico_shiyongliucheng_yidong01, R.drawable.ico_shiyongliucheng_yidong02}};
		for (int i = 0; i < partners.length; i++) {
			Activity partner = AppTestSupport.open(partners[i].asSubclass(Activity.class), new Intent());
			partner.findViewById(R.id.process_button).performClick();
			Activity process = AppTestSupport.follow(partner);
			ImageView one = (ImageView) process.findViewById(R.id.use_process_status_one_image);
			ImageView two = (ImageView) process.findViewById(R.id.use_process_status_two_image);
			// getCreatedFromResId gives the resource the drawable was loaded from, so this checks
			// which image was chosen, not its pixels.
			assertEquals(steps[i][0], shadowOf(one.getDrawable()).getCreatedFromResId());
			assertEquals(steps[i][1], shadowOf(two.getDrawable()).getCreatedFromResId());
		}
	}
}
