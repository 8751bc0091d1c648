package com.xc.gfyyt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.uppay.PayActivity;
import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.AppTestSupport;
import com.xc.gfyyt.R;
import com.xc.gfyyt.vo.PlaceTradeResult;
import com.xc.gfyyt.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.ApiServer;

/**
 * Paying a placed trade: the channel choice, the three pay stand-ins and the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

	@After
	public void unpaid() {
		PayTask.paidForTest = false;
		PayActivity.paidForTest = false;
		WXAPIFactory.paidForTest = false;
	}

	/** The pay screen's intent, as the order form sends it once the trade is placed. */
	static Intent placed(int productId) throws Exception {
		OrderTest.logIn();
		ProductSingleOrderActivty order = OrderTest.singleOrder(productId);
		order.agreeCheck.setChecked(true);
		order.submitButton.performClick();
		return AppTestSupport.follow(order).getIntent();
	}

	static String status(PaySuccessActivity result) {
		return ((TextView) result.findViewById(R.id.tv_status)).getText().toString();
	}

	/**
	 * Pays through the channel whose box is ticked and hands the stand-in's answer back as each
	 * channel does: Alipay inside the pay call, UnionPay as its screen's result, WeChat by starting
	 * the app's WXPayEntryActivity again. Returns the result screen once it shows the outcome.
	 */
	static PaySuccessActivity pay(Intent payIntent, int box) throws Exception {
		PayForActivity choice = AppTestSupport.open(PayForActivity.class, new Intent(payIntent));
		((CheckBox) choice.findViewById(box)).setChecked(true);
		choice.findViewById(R.id.btn_pay).performClick();
		Intent next = shadowOf(choice).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<? extends PaySuccessActivity> type = (Class<? extends PaySuccessActivity>) Class.forName(next.getComponent().getClassName());
		ActivityController<? extends PaySuccessActivity> controller = Robolectric.buildActivity(type, next).setup();
		PaySuccessActivity result = controller.get();
		if (box == R.id.bankpay_box) {
			assertTrue(AppTestSupport.waitFor(() -> shadowOf(result).peekNextStartedActivityForResult() != null));
			Intent open = shadowOf(result).getNextStartedActivityForResult().intent;
			shadowOf(result).getNextStartedActivity();
			assertEquals(PayActivity.class.getName(), open.getComponent().getClassName());
			PayActivity union = Robolectric.buildActivity(PayActivity.class, open).setup().get();
			shadowOf(result).receiveResult(open, shadowOf(union).getResultCode(), shadowOf(union).getResultIntent());
		} else if (box == R.id.wechatpay_box) {
			assertTrue(AppTestSupport.waitFor(() -> shadowOf(result).peekNextStartedActivity() != null));
			Intent answer = shadowOf(result).getNextStartedActivity();
			assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
			controller.newIntent(answer);
		}
		assertTrue(AppTestSupport.waitFor(() -> status(result).length() > 0));
		return result;
	}

	@Test
	public void eachChannelReachesItsStandInAndShowsTheUnpaidState() throws Exception {
		Intent trade = placed(1012);
		for (int box : new int[] {R.id.alipay_box, R.id.bankpay_box, R.id.wechatpay_box}) {
			PaySuccessActivity result = pay(trade, box);
			assertEquals("支付失败（用户取消）", status(result));
			assertEquals("继续购买", ((TextView) result.findViewById(R.id.btn_back_home)).getText().toString());
		}
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}

	/** The result screen shows a paid answer; the trade itself turns paid on the channel's notice, and is then not paid again. */
	@Test
	public void paidAnswerShowsSuccessAndTheTradeTurnsPaidOnTheChannelsNotice() throws Exception {
		Intent trade = placed(1013);
		PayTask.paidForTest = true;
		PayActivity.paidForTest = true;
		WXAPIFactory.paidForTest = true;
		PaySuccessActivity result = null;
		for (int box : new int[] {R.id.alipay_box, R.id.bankpay_box, R.id.wechatpay_box}) {
			result = pay(trade, box);
			assertEquals("购买成功", status(result));
		}
		long id = ((PlaceTradeResult) trade.getSerializableExtra("trade")).getTrade_id();
		result.findViewById(R.id.btn_see_detail).performClick();
		OrderDetailsActivity detail = AppTestSupport.follow(result);
		assertTrue(AppTestSupport.waitFor(() -> "待付款".equals(detail.stateText.getText().toString())));

		ApiServer.markPaid(id);
		result.findViewById(R.id.btn_see_detail).performClick();
		OrderDetailsActivity paid = AppTestSupport.follow(result);
		assertTrue(AppTestSupport.waitFor(() -> "已付款，待使用".equals(paid.stateText.getText().toString())));

		// a paid trade gets no pay info: the result screen says so after a short pause
		PayForActivity choice = AppTestSupport.open(PayForActivity.class, new Intent(trade));
		choice.findViewById(R.id.btn_pay).performClick();
		PaySuccessActivity again = AppTestSupport.follow(choice);
		assertTrue(AppTestSupport.waitFor(() -> {
			ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
			return shadowOf(again).peekNextStartedActivity() != null;
		}));
		PaySuccessActivity failed = AppTestSupport.follow(again);
		assertEquals("支付失败（获取流水号失败）", status(failed));
		assertEquals("支付失败，获取流水号失败！", ShadowToast.getTextOfLatestToast());
	}

	/** A web page's pay link gives the result screen the order id alone; its detail button opens that order. */
	@Test
	public void webPayLinkResultOpensItsOrder() throws Exception {
		long id = ((PlaceTradeResult) placed(1012).getSerializableExtra("trade")).getTrade_id();
		WebViewActivity web = AppTestSupport.open(WebViewActivity.class, new Intent().putExtra("url", ApiConfig.vipPrerogativeUrl));
		String link = ApiConfig.vipPrerogativeUrl.replace("/wap/vip", "/app/pay?oid=" + id + "&channel=" + ApiConfig.alipayChannel);
		shadowOf(web.webView).getWebViewClient().onPageStarted(web.webView, link, null);
		PaySuccessActivity result = AppTestSupport.follow(web);
		assertTrue(AppTestSupport.waitFor(() -> status(result).length() > 0));
		result.findViewById(R.id.btn_see_detail).performClick();
		OrderDetailsActivity detail = AppTestSupport.follow(result);
		assertTrue(AppTestSupport.waitFor(() -> "待付款".equals(detail.stateText.getText().toString())));
	}

	/** Alipay's result codes on the result screen: 9000 paid, 8000 still being confirmed, 6001 cancelled, others failed, none unchanged. */
	@Test
	public void alipayResultCodesMapToTheResultScreen() throws Exception {
		PaySuccessActivity result = AppTestSupport.open(PaySuccessActivity.class, new Intent());
		PayResultCallback callback = new PayResultCallback(result);
		callback.onResult(null);
		callback.onResult("8000");
		assertEquals("支付结果确认中", ShadowToast.getTextOfLatestToast());
		assertEquals("", status(result));
		callback.onResult("4000");
		assertEquals("支付失败", status(result));
		callback.onResult("6001");
		assertEquals("支付失败（用户取消）", status(result));
		callback.onResult("9000");
		assertEquals("购买成功", status(result));
	}
}
