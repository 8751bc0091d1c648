/*
 * Exercises the app's member screens end to end under Robolectric, against an HTTP server reached
 * through the "gfyyt.api" system property. Each test opens activities through AppTestSupport,
 * types into fields, clicks, and waits for the asynchronous replies. It then checks views, toasts,
 * stored preferences, the in-memory member and what the server itself reports. Shared helpers
 * register and log in phones. A static set records which own phones were registered this run so
 * later tests reuse them. The @Before hook empties the stored member table so no member carries
 * over between tests.
 */
package com.xc.gfyyt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.AppTestSupport;
import com.xc.gfyyt.MainActivity;
import com.xc.gfyyt.R;
import com.xc.gfyyt.db.BaseDao;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.vo.MemberInfoMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.ApiServer;

/**
 * Member: login by password and SMS, partner choice, logout, register, password reset,
 * the SMS observer, member centre, details, card and wallet. Own phones 135001350xx, registered
 * through the app; the seed 13800138000 is only read, 13900139000 has two memberships.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
	/**
	 * Password given to every phone registered through register(); logInOwn, the password-change
	 * tests and the server checks all depend on it.
	 */
	static final String PASSWORD = "abc12345";
	/**
	 * Phones registered during this run; own() consults it so a phone is registered at most once
	 * while the set lives, whatever order the tests run in.
	 */
	private static final Set<String> registered = new HashSet<String>();

	/** The app's database outlives a test: drop the member an earlier test stored, as logout does. */
	@Before
	public void forgetStoredMember() {
		// queryAll followed by deleteAll removes every stored MemberInfoMode row, whatever member
		// it holds.
		BaseDao<MemberInfoMode, Integer> members = new BaseDao<MemberInfoMode, Integer>(RuntimeEnvironment.getApplication(), MemberInfoMode.class);
		members.deleteAll(members.queryAll());
	}

	/**
	 * Casts without checking, so an id that is not an EditText fails with ClassCastException and
	 * an id not on the screen fails with NullPointerException.
	 */
	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * Works for any TextView, including EditText and Button, since each is a TextView.
	 */
	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Posts to the API replacement as the app does, for what only the server can tell. */
	static String server(String method, String body) throws Exception {
		// The method name is appended straight to the base URL, so the property must end where a
		// method name can follow; if it is unset, the URL starts with "null" and URL construction
		// throws.
		HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("gfyyt.api") + method).openConnection();
		// With output enabled, writing a body turns HttpURLConnection's default GET into a POST.
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			// The body goes out exactly as given; callers pass key=value pairs with no URL
			// encoding.
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		// getInputStream throws on an HTTP error status, so a failing server call fails the
		// calling test.
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Registers a phone through the register screen, with the code the server sent it by SMS. */
	static RegisterActivity register(String phone) throws Exception {
		RegisterActivity register = AppTestSupport.open(RegisterActivity.class, new Intent());
		type(register, R.id.phone_edit, phone);
		// Sending the code is asynchronous; the test takes inviterId turning non-null as the sign
		// that the reply was handled, and only then reads the code from ApiServer.
		register.sendCodeButton.performClick();
		assertTrue(AppTestSupport.waitFor(() -> register.inviterId != null));
		register.captchaEdit.setText(ApiServer.lastCode(phone));
		type(register, R.id.password_edit, PASSWORD);
		register.registerButton.performClick();
		// A successful registration finishes the screen; waiting for that is what separates
		// success from an error shown in info_text.
		assertTrue(AppTestSupport.waitFor(register::isFinishing));
		// Recorded only after success, so a failed registration leaves the phone out of the set
		// and a later own() tries again.
		registered.add(phone);
		// The finished activity is returned so callers can still read the message it showed.
		return register;
	}

	/** Logs in through the password form, opened as the member centre opens it. */
	static void logIn(String phone, String password) throws Exception {
		LoginActivity login = AppTestSupport.open(LoginActivity.class, new Intent().putExtra("trunFlag", 108));
		type(login, R.id.phone_num, phone);
		type(login, R.id.password, password);
		login.findViewById(R.id.btn_login).performClick();
		// The phone is the assertion message, so a timed-out login names the account that failed.
		assertTrue(phone, AppTestSupport.waitFor(login::isFinishing));
	}

	/** A phone of these tests' own, registered through the app once a run. */
	static String own(String phone) throws Exception {
		// Example: the first own("13500135001") registers the phone and the second returns it at
		// once.
		if (!registered.contains(phone)) {
			register(phone);
		}
		return phone;
	}

	static void logInOwn(String phone) throws Exception {
		logIn(own(phone), PASSWORD);
	}

	/**
	 * Exists instead of Consumer so editor lambdas may throw checked exceptions, as the avatar
	 * step does with file I/O.
	 */
	interface Entry {
		void fill(MemberDetailUpdateActivity editor) throws Exception;
	}

	/** Edits one row of the details screen in the editor it opens and hands the saved result back. */
	static void edit(MemberDetailsActivity details, int row, Entry entry) throws Exception {
		// The row starts the editor for a result; peek leaves the started intent in place for
		// AppTestSupport.follow and keeps it to match the result back.
		details.findViewById(row).performClick();
		Intent open = shadowOf(details).peekNextStartedActivityForResult().intent;
		MemberDetailUpdateActivity editor = AppTestSupport.follow(details);
		entry.fill(editor);
		editor.findViewById(R.id.bottom_submit_button).performClick();
		assertTrue(AppTestSupport.waitFor(editor::isFinishing));
		// Delivers the editor's result code and data to the details screen as if the editor had
		// returned, which is what makes the details row show the new value.
		shadowOf(details).receiveResult(open, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
	}

	static String next(Activity from) {
		// Each call takes the oldest started intent off the queue; calling it when nothing new was
		// started gets null and fails with NullPointerException.
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	static String session() {
		return ApplicationWeekend.getSessionId(RuntimeEnvironment.getApplication());
	}

	/** The phone's SMS inbox as the system keeps it: an inserted message notifies the observers of content://sms/. */
	public static final class SmsInbox extends ContentProvider {
		/**
		 * An in-memory database with no file, living as long as the provider instance.
		 */
		private final SQLiteDatabase db = SQLiteDatabase.create(null);

		@Override
		public boolean onCreate() {
			// Columns match what receiveSms puts in, so an insert carries exactly these three
			// values.
			db.execSQL("create table sms (address text, body text, date integer)");
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The uri is ignored; every query reads the one table, whatever sms path is asked for.
			return db.query("sms", projection, selection, args, null, null, order);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			db.insert("sms", null, values);
			getContext().getContentResolver().notifyChange(uri, null);
			// Returns the given uri rather than one naming the new row.
			return uri;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	static void receiveSms(String from, String body) {
		ContentValues sms = new ContentValues();
		sms.put("address", from);
		sms.put("body", body);
		// Stamped with the current time, so a query ordered by date sees the newest message.
		sms.put("date", System.currentTimeMillis());
		RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
	}

	@Test
	public void passwordLoginStoresTheSessionAndTheCentreReadsItBack() throws Exception {
		// Registered first if needed, so the login below is for a known account.
		String phone = own("13500135001");
		MemberCenterActivity centre = AppTestSupport.open(MemberCenterActivity.class, new Intent());
		centre.findViewById(R.id.login_button).performClick();
		// Kept so the login result can be handed back to the centre, which refreshes only then.
		Intent open = shadowOf(centre).peekNextStartedActivityForResult().intent;
		LoginActivity login = AppTestSupport.follow(centre);
		type(login, R.id.phone_num, phone);
		type(login, R.id.password, PASSWORD);
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(AppTestSupport.waitFor(login::isFinishing));
		// The session must be in preferences under "yooyo_sessid" and match the one the
		// application reports.
		String stored = (String) PrefsUtils.getString2(login, "yooyo_sessid");
		assertEquals(stored, session());
		// Asking the server with that session proves it belongs to this phone, not just that some
		// string was stored.
		assertTrue(server("circle.member.get", "yooyo_sessid=" + stored).contains(phone));
		shadowOf(centre).receiveResult(open, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		assertEquals(phone, text(centre, R.id.mobile_text));
		assertEquals(View.VISIBLE, centre.findViewById(R.id.member_logout_button).getVisibility());
	}

	@Test
	public void smsQuickLoginRegistersANewMobile() throws Exception {
		// Not passed through own(), so the server has not seen this phone before; the SMS login
		// itself creates the account.
		String phone = "13500135003";
		LoginActivity login = AppTestSupport.open(LoginActivity.class, new Intent().putExtra("trunFlag", 108));
		((RadioButton) login.findViewById(R.id.phone_radio)).setChecked(true);
		// The wait is not asserted; if the field never appears, the next type() fails instead.
		AppTestSupport.waitFor(() -> login.findViewById(R.id.mobileInput) != null);
		type(login, R.id.mobileInput, phone);
		login.findViewById(R.id.getSmsCaptcha).performClick();
		// Waiting for the sent-code message guarantees the server has already recorded the code
		// that lastCode reads.
		assertTrue(AppTestSupport.waitFor(() -> "验证码已发到您的手机，请注意查收".equals(text(login, R.id.errorText))));
		assertEquals(View.VISIBLE, login.findViewById(R.id.phoneErrorLayout).getVisibility());
		type(login, R.id.captchaInput, ApiServer.lastCode(phone));
		login.findViewById(R.id.loginButton).performClick();
		assertTrue(AppTestSupport.waitFor(login::isFinishing));
		assertEquals(phone, ApplicationWeekend.getMember().getMobile());
		assertEquals(session(), PrefsUtils.getString2(login, "yooyo_sessid"));
	}

	@Test
	public void aMobileWithTwoMembershipsChoosesItsPartner() throws Exception {
		LoginActivity login = AppTestSupport.open(LoginActivity.class, new Intent().putExtra("trunFlag", 108));
		type(login, R.id.phone_num, "13900139000");
		// Moving focus off the phone field is what starts the membership lookup; the partner
		// choice appears only when the phone has more than one.
		login.findViewById(R.id.password).requestFocus();
		View partners = login.findViewById(R.id.reg_partner);
		assertTrue(AppTestSupport.waitFor(() -> partners.getVisibility() == View.VISIBLE));
		// The option is found by child id 2 inside the radio group, the id the app gives this
		// partner option.
		RadioButton second = (RadioButton) login.findViewById(R.id.fargment_member_login_radiogroup_viptype).findViewById(2);
		assertEquals("甲方行程", second.getText().toString());
		second.setChecked(true);
		type(login, R.id.password, "654321");
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(AppTestSupport.waitFor(login::isFinishing));
		// The membership chosen before login decides the partner id and user type stored on the
		// member.
		assertEquals(10L, (long) ApplicationWeekend.getMember().getPartner_id());
		assertEquals("2", ApplicationWeekend.getMember().getUser_type());
	}

	/** Logout clears the session everywhere the app keeps it, and the server ends it. */
	@Test
	public void logoutClearsTheSessionAndTheServerEndsIt() throws Exception {
		logInOwn("13500135001");
		// Read before logout so the server can be asked about the ended session afterwards.
		String old = session();
		MemberCenterActivity centre = AppTestSupport.open(MemberCenterActivity.class, new Intent());
		centre.findViewById(R.id.member_logout_button).performClick();
		// Logout starts MainActivity at once; the success toast arrives only after the server
		// replies, hence the wait below.
		assertEquals(MainActivity.class.getName(), next(centre));
		assertTrue(AppTestSupport.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())));
		assertNull(ApplicationWeekend.getMember());
		assertEquals("", PrefsUtils.getString2(centre, "yooyo_sessid"));
		assertTrue(new BaseDao<MemberInfoMode, Integer>(centre, MemberInfoMode.class).queryAll().isEmpty());
		// ret_flag 0 for the old session shows the server no longer accepts it.
		assertTrue(server("circle.member.get", "yooyo_sessid=" + old).contains("\"ret_flag\":0"));
		// A fresh centre shows the login button again, since no member or session is left.
		MemberCenterActivity again = AppTestSupport.open(MemberCenterActivity.class, new Intent());
		assertEquals(View.VISIBLE, again.findViewById(R.id.login_button).getVisibility());
	}

	@Test
	public void registerWithTheSmsCodeThenLogIn() throws Exception {
		// register() returns the finished screen; its success message is still readable.
		RegisterActivity register = register("13500135002");
		assertEquals("会员已注册成功！", text(register, R.id.info_text));
		// A fresh login with the registered password proves the account works, not just that the
		// form closed.
		logIn("13500135002", PASSWORD);
		assertEquals("13500135002", ApplicationWeekend.getMember().getMobile());
	}

	@Test
	public void passwordResetSendsANewPassword() throws Exception {
		String phone = own("13500135004");
		LoginActivity login = AppTestSupport.open(LoginActivity.class, new Intent().putExtra("trunFlag", 108));
		// The forgotten-password link starts ForgetPwdActivity, which follow() opens from the
		// queued intent.
		login.findViewById(R.id.forgot_password).performClick();
		ForgetPwdActivity reset = AppTestSupport.follow(login);
		type(reset, R.id.phone_num, phone);
		reset.sendCodeButton.performClick();
		assertTrue(AppTestSupport.waitFor(() -> "验证码已发到您的手机，请注意查收".equals(text(reset, R.id.error_msg))));
		type(reset, R.id.captcha, ApiServer.lastCode(phone));
		reset.submitButton.performClick();
		assertTrue(AppTestSupport.waitFor(() -> "新登录密码已发至手机".equals(text(reset, R.id.error_msg))));
		// After the reset, lastCode for the phone holds the new password the server sent, not the
		// earlier code.
		String sent = ApiServer.lastCode(phone);
		// The old password now fails on the server with the wrong-credentials message.
		assertTrue(server("circle.member.login", "mobile=" + phone + "&password=" + PASSWORD).contains("手机号或密码错误"));
		logIn(phone, sent);
		assertEquals(phone, ApplicationWeekend.getMember().getMobile());
	}

	/** An SMS from the code sender fills the code field; one from another number is not read. */
	@Test
	public void smsObserverFillsTheCodeFromTheSender() throws Exception {
		// The provider must be registered before the screen opens, so the screen's observer
		// attaches to a live provider.
		Robolectric.setupContentProvider(SmsInbox.class, "sms");
		RegisterActivity register = AppTestSupport.open(RegisterActivity.class, new Intent());
		receiveSms("10690000001", "验证码 111111");
		// Running the main looper delivers any pending observer callback, so the empty field below
		// means the message from the other number was really ignored, not just not yet handled.
		ShadowLooper.idleMainLooper();
		assertEquals("", register.captchaEdit.getText().toString());
		// From ApiConfig.smsNumber the six-digit code is taken out of the message body.
		receiveSms(ApiConfig.smsNumber, "您的验证码为 654321，10分钟内有效");
		assertTrue(AppTestSupport.waitFor(() -> "654321".equals(register.captchaEdit.getText().toString())));
	}

	/** A guest gets login and register, and pages needing a session send him to login; a member gets his details and shortcuts. */
	@Test
	public void memberCentreShowsTheMemberOrSendsAGuestToLogin() throws Exception {
		MemberCenterActivity guest = AppTestSupport.open(MemberCenterActivity.class, new Intent());
		assertEquals(View.GONE, guest.findViewById(R.id.member_info_layout).getVisibility());
		// Each of these five entries needs a session; next() pops one intent per click, so each
		// assertion checks the intent started by its own click.
		for (int page : new int[] {R.id.info_layout, R.id.member_order_text, R.id.member_favorite_text, R.id.member_browse_text, R.id.member_wallet_text}) {
			guest.findViewById(page).performClick();
			assertEquals(LoginActivity.class.getName(), next(guest));
		}
		guest.findViewById(R.id.register_button).performClick();
		assertEquals(RegisterActivity.class.getName(), next(guest));
		// The card screen opens for a guest, unlike the pages above; only its open button asks for
		// login.
		guest.findViewById(R.id.member_card_text).performClick();
		MemberCardActivity card = AppTestSupport.follow(guest);
		card.findViewById(R.id.open_button).performClick();
		assertEquals(LoginActivity.class.getName(), next(card));
		// a session stored without its member counts as logged out, and is dropped
		PrefsUtils.putStrings(guest, "yooyo_sessid", "stale");
		MemberCenterActivity stale = AppTestSupport.open(MemberCenterActivity.class, new Intent());
		assertEquals(View.VISIBLE, stale.findViewById(R.id.member_login_layout).getVisibility());
		assertEquals("", PrefsUtils.getString2(stale, "yooyo_sessid"));
		stale.findViewById(R.id.member_order_text).performClick();
		assertEquals(LoginActivity.class.getName(), next(stale));

		// The seed account is only read, so its password never changes between tests.
		logIn("13800138000", "123456");
		MemberCenterActivity centre = AppTestSupport.open(MemberCenterActivity.class, new Intent());
		// texts() gathers the shown strings; containsAll ignores order and any extra text.
		assertTrue(AppTestSupport.texts(centre).containsAll(List.of("13800138000", "会员渠道：戊方示例行", "优惠", "优币", "秒杀", "特权", "退出登录")));
		centre.findViewById(R.id.member_order_text).performClick();
		assertEquals(MemberOrderActivity.class.getName(), next(centre));
	}

	@Test
	public void detailsEditNameGenderCarPlateAvatarAndPassword() throws Exception {
		String phone = "13500135005";
		// This phone is used only by this test, so changing its password at the end cannot break
		// logins in other tests.
		logInOwn(phone);
		MemberCenterActivity centre = AppTestSupport.open(MemberCenterActivity.class, new Intent());
		centre.findViewById(R.id.member_info_layout).performClick();
		MemberDetailsActivity details = AppTestSupport.follow(centre);
		assertEquals(phone, text(details, R.id.mobile_text));
		edit(details, R.id.name_row, editor -> editor.nameEdit.setText("周一"));
		assertEquals("周一", text(details, R.id.name_text));
		edit(details, R.id.gender_row, editor -> editor.findViewById(R.id.gender_woman_radio).performClick());
		assertEquals("女", text(details, R.id.gender_text));
		// The first plate is refused with a toast and the editor stays open; the valid second
		// plate is then saved by edit()'s own submit click.
		edit(details, R.id.car_row, editor -> {
			type(editor, R.id.car_plate_text, "粤12345");
			editor.findViewById(R.id.bottom_submit_button).performClick();
			assertEquals("车牌号格式错误", ShadowToast.getTextOfLatestToast());
			type(editor, R.id.car_plate_text, "粤A12345");
		});
		assertEquals("粤A12345", text(details, R.id.car_text));
		// the avatar: picked, cropped by the system's crop screen into the file the app names, sent as Base64
		edit(details, R.id.avatar_btn, editor -> {
			// Clicking the image starts a picker; handing back a content uri makes the editor
			// start the crop screen, whose EXTRA_OUTPUT names the file to fill.
			editor.findViewById(R.id.avatar_modify_image).performClick();
			Intent pick = shadowOf(editor).getNextStartedActivity();
			shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
			Intent crop = shadowOf(editor).getNextStartedActivity();
			Uri output = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
			try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
				// A 48 by 64 PNG is written into that file as the crop screen would, so the editor
				// has a real image to read and send.
				Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			// The crop result carries no data; the editor reads the image from the file it named.
			shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, null);
		});
		String avatar = ApplicationWeekend.getMember().getAvatar();
		// The server's stored avatar path is what the member now holds, and the same path must
		// appear in the server's record below.
		assertTrue(avatar, avatar.startsWith("/p/avatar/"));
		String member = server("circle.member.get", "yooyo_sessid=" + session());
		assertTrue(member, member.contains("\"user_name\":\"周一\"") && member.contains("\"gender\":\"女\"")
				&& member.contains("\"car_plate\":\"粤A12345\"") && member.contains(avatar));
		// This row's editor is the password-change form: old password, then the new one twice.
		edit(details, R.id.mobile_btn, editor -> {
			type(editor, R.id.old_password_edit, PASSWORD);
			type(editor, R.id.new_password_edit, "xyz98765");
			type(editor, R.id.new_password_confirm_edit, "xyz98765");
		});
		// After the change the new password logs in (ret_flag 1) and the old one is refused
		// (ret_flag 0).
		assertTrue(server("circle.member.login", "mobile=" + phone + "&password=xyz98765").contains("\"ret_flag\":1"));
		assertTrue(server("circle.member.login", "mobile=" + phone + "&password=" + PASSWORD).contains("\"ret_flag\":0"));
	}

	@Test
	public void memberCardShowsTheCardAndItsPosRecords() throws Exception {
		// a guest has no records: the records tab shows the empty text
		MemberCenterActivity guest = AppTestSupport.open(MemberCenterActivity.class, new Intent());
		guest.findViewById(R.id.member_card_text).performClick();
		MemberCardActivity noRecords = AppTestSupport.follow(guest);
		((RadioButton) noRecords.findViewById(R.id.right_radio)).setChecked(true);
		assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.texts(noRecords).contains("无会员卡记录")));
		logIn("13800138000", "123456");
		MemberCenterActivity centre = AppTestSupport.open(MemberCenterActivity.class, new Intent());
		centre.findViewById(R.id.member_card_text).performClick();
		MemberCardActivity card = AppTestSupport.follow(centre);
		// The card image is loaded asynchronously; waiting for a drawable shows the card was
		// fetched.
		assertTrue(AppTestSupport.waitFor(() -> card.cardImage.getDrawable() != null));
		((RadioButton) card.findViewById(R.id.right_radio)).setChecked(true);
		assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.texts(card).containsAll(List.of("示例野生动物世界", "山谷温泉度假区"))));
		// Two records from the server, both named above, and nothing more.
		assertEquals(2, card.cardList.size());
		// an ordinary member has no card yet: the screen offers the upgrade
		logInOwn("13500135001");
		// Opened directly rather than from the centre; it reads the member now logged in.
		MemberCardActivity none = AppTestSupport.open(MemberCardActivity.class, new Intent());
		assertEquals(View.VISIBLE, none.findViewById(R.id.no_card_lt).getVisibility());
		none.findViewById(R.id.upgrade_button).performClick();
		assertEquals(JoinVipActivity.class.getName(), next(none));
	}

	@Test
	public void walletShowsCoinsAndTheirUsageAndCoinQuestionsOpen() throws Exception {
		logIn("13800138000", "123456");
		MemberCenterActivity centre = AppTestSupport.open(MemberCenterActivity.class, new Intent());
		centre.findViewById(R.id.member_wallet_text).performClick();
		MemberWalletActivity wallet = AppTestSupport.follow(centre);
		// Waits for the balance, the record's reason and its signed amount to be drawn.
		assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.texts(wallet).containsAll(List.of("300", "开卡赠送", "+300"))));
		// Only the start of the expiry notice is fixed, so it is matched by prefix; the full list
		// is the failure message.
		assertTrue(AppTestSupport.texts(wallet).toString(), AppTestSupport.texts(wallet).stream().anyMatch(t -> t.startsWith("你有50个优币即将在")));
		// the coupons page beside the coins page is drawn smaller and faded
		View coupons = ((ViewGroup) wallet.findViewById(R.id.viewpager)).getChildAt(1);
		assertEquals(0.85f, coupons.getScaleX(), 0.01f);
		assertEquals(0.5f, coupons.getAlpha(), 0.01f);
		// The coin questions link sits on the centre, not the wallet.
		centre.findViewById(R.id.coin_question_text).performClick();
		CoinQuestionActivity questions = AppTestSupport.follow(centre);
		questions.findViewById(R.id.coinCommonQuestion).performClick();
		assertEquals(CommonQuestionActivity.class.getName(), next(questions));
	}

	/** Each form stops at a missing or malformed mobile with its own message, before any request. */
	@Test
	public void phoneChecksShowTheirMessagesOnEveryForm() throws Exception {
		// Cases: empty, ten digits, a prefix of 12, and a letter; each row pairs the input with
		// the message every form must show.
		String[][] phones = {{"", "请输入手机号码"}, {"1350013500", "请输入正确的手机号码"}, {"12500135001", "请输入正确的手机号码"}, {"1350013500a", "请输入正确的手机号码"}};
		LoginActivity login = AppTestSupport.open(LoginActivity.class, new Intent().putExtra("trunFlag", 108));
		// A second login screen is switched to the SMS form, so both login paths are checked side
		// by side.
		LoginActivity quick = AppTestSupport.open(LoginActivity.class, new Intent().putExtra("trunFlag", 108));
		((RadioButton) quick.findViewById(R.id.phone_radio)).setChecked(true);
		AppTestSupport.waitFor(() -> quick.findViewById(R.id.mobileInput) != null);
		RegisterActivity register = AppTestSupport.open(RegisterActivity.class, new Intent());
		ForgetPwdActivity reset = AppTestSupport.open(ForgetPwdActivity.class, new Intent());
		for (String[] c : phones) {
			type(login, R.id.phone_num, c[0]);
			type(login, R.id.password, PASSWORD);
			login.findViewById(R.id.btn_login).performClick();
			// The input is the failure message, so a failing row names its phone.
			assertEquals(c[0], c[1], text(login, R.id.error_msg));
			type(quick, R.id.mobileInput, c[0]);
			quick.findViewById(R.id.getSmsCaptcha).performClick();
			assertEquals(c[0], c[1], text(quick, R.id.errorText));
			type(register, R.id.phone_edit, c[0]);
			register.sendCodeButton.performClick();
			assertEquals(c[0], c[1], text(register, R.id.info_text));
			type(reset, R.id.phone_num, c[0]);
			reset.sendCodeButton.performClick();
			assertEquals(c[0], c[1], text(reset, R.id.error_msg));
		}
		// No code was ever recorded for the short phone, showing its send request never went out.
		assertNull(ApiServer.lastCode("1350013500"));
		// a well-formed mobile still needs its code before login, register or reset
		type(quick, R.id.mobileInput, "13500135001");
		quick.findViewById(R.id.loginButton).performClick();
		assertEquals("请输入短信验证码", text(quick, R.id.errorText));
		type(register, R.id.phone_edit, "13500135009");
		register.registerButton.performClick();
		assertEquals("请输入验证码", text(register, R.id.info_text));
		type(reset, R.id.phone_num, "13500135001");
		reset.submitButton.performClick();
		assertEquals("请输入验证码", text(reset, R.id.error_msg));
	}

	/** Empty, short or mistyped passwords are refused with their messages; so is a wrong one, by the server. */
	@Test
	public void passwordChecksShowTheirMessages() throws Exception {
		LoginActivity login = AppTestSupport.open(LoginActivity.class, new Intent().putExtra("trunFlag", 108));
		type(login, R.id.phone_num, "13800138000");
		// Phone only, no password typed: refused before any request.
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入密码", text(login, R.id.error_msg));
		type(login, R.id.password, "654321");
		login.findViewById(R.id.btn_login).performClick();
		// A wrong password passes the form's checks and is refused by the server, so the message
		// arrives asynchronously.
		assertTrue(AppTestSupport.waitFor(() -> "手机号或密码错误".equals(text(login, R.id.error_msg))));
		assertNull(ApplicationWeekend.getMember());

		RegisterActivity register = AppTestSupport.open(RegisterActivity.class, new Intent());
		type(register, R.id.phone_edit, "13500135009");
		// The code is set without one being sent; the length message shows the password is checked
		// first, before any request.
		register.captchaEdit.setText("123456");
		type(register, R.id.password_edit, "12345");
		register.registerButton.performClick();
		assertEquals("密码长度为6~16位", text(register, R.id.info_text));

		logInOwn("13500135001");
		// The category byte 4 opens the editor in password mode, the same form the details row
		// opens.
		MemberDetailUpdateActivity change = AppTestSupport.open(MemberDetailUpdateActivity.class, new Intent().putExtra("update_category", (byte) 4));
		// Each row holds old, new and confirm values and the toast expected; the checks are made
		// in the order the rows list.
		String[][] changes = {{"", "a", "a", "请输入原密码"}, {PASSWORD, "", "", "请输入新密码"}, {PASSWORD, "abc12", "", "请再次输入新密码"},
				{PASSWORD, "abc12", "abc12", "密码长度为6~16位"}, {PASSWORD, "xyz98765", "xyz98766", "您两次输入的新密码不一致，请修改"}};
		for (String[] c : changes) {
			type(change, R.id.old_password_edit, c[0]);
			type(change, R.id.new_password_edit, c[1]);
			type(change, R.id.new_password_confirm_edit, c[2]);
			change.findViewById(R.id.bottom_submit_button).performClick();
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		// The new-password field keeps xyz98765 from the last row; fixing the confirm leaves only
		// the old password wrong, which only the server can tell.
		type(change, R.id.old_password_edit, "wrong123");
		type(change, R.id.new_password_confirm_edit, "xyz98765");
		change.findViewById(R.id.bottom_submit_button).performClick();
		assertTrue(AppTestSupport.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
		// The refused change leaves the form open for another try.
		assertFalse(change.isFinishing());
	}

	/** A wrong code is refused on every form; a right one is good once. */
	@Test
	public void aWrongOrUsedCodeIsRefused() throws Exception {
		String phone = own("13500135001");
		LoginActivity login = AppTestSupport.open(LoginActivity.class, new Intent().putExtra("trunFlag", 108));
		((RadioButton) login.findViewById(R.id.phone_radio)).setChecked(true);
		AppTestSupport.waitFor(() -> login.findViewById(R.id.mobileInput) != null);
		type(login, R.id.mobileInput, phone);
		login.findViewById(R.id.getSmsCaptcha).performClick();
		// Both the recorded code and the sent message are awaited, so the code read next is the
		// one just sent.
		assertTrue(AppTestSupport.waitFor(() -> ApiServer.lastCode(phone) != null && "验证码已发到您的手机，请注意查收".equals(text(login, R.id.errorText))));
		String code = ApiServer.lastCode(phone);
		// Picks a six-digit value that cannot equal the sent code: 000001 if the code is 000000,
		// else 000000.
		type(login, R.id.captchaInput, code.equals("000000") ? "000001" : "000000");
		login.findViewById(R.id.loginButton).performClick();
		assertTrue(AppTestSupport.waitFor(() -> "验证码错误或已失效".equals(text(login, R.id.errorText))));
		assertEquals(View.VISIBLE, login.findViewById(R.id.phoneErrorLayout).getVisibility());
		assertNull(ApplicationWeekend.getMember());
		// The right code still works after a wrong try, so a wrong attempt does not use up the
		// code.
		type(login, R.id.captchaInput, code);
		login.findViewById(R.id.loginButton).performClick();
		assertTrue(AppTestSupport.waitFor(login::isFinishing));
		// the same code once more
		LoginActivity again = AppTestSupport.open(LoginActivity.class, new Intent().putExtra("trunFlag", 108));
		((RadioButton) again.findViewById(R.id.phone_radio)).setChecked(true);
		AppTestSupport.waitFor(() -> again.findViewById(R.id.mobileInput) != null);
		type(again, R.id.mobileInput, phone);
		// No new code is requested; the server refuses one already used for a login.
		type(again, R.id.captchaInput, code);
		again.findViewById(R.id.loginButton).performClick();
		assertTrue(AppTestSupport.waitFor(() -> "验证码错误或已失效".equals(text(again, R.id.errorText))));
		assertFalse(again.isFinishing());

		RegisterActivity register = AppTestSupport.open(RegisterActivity.class, new Intent());
		type(register, R.id.phone_edit, "13500135008");
		register.sendCodeButton.performClick();
		assertTrue(AppTestSupport.waitFor(() -> register.inviterId != null));
		// Same choice of a different code as above, now for registration.
		register.captchaEdit.setText(ApiServer.lastCode("13500135008").equals("000000") ? "000001" : "000000");
		type(register, R.id.password_edit, PASSWORD);
		register.registerButton.performClick();
		assertTrue(AppTestSupport.waitFor(() -> "验证码错误或已失效".equals(text(register, R.id.info_text))));
		// a registered mobile gets no code to register again
		type(register, R.id.phone_edit, phone);
		register.sendCodeButton.performClick();
		assertTrue(AppTestSupport.waitFor(() -> "该手机号已注册".equals(text(register, R.id.info_text))));
	}
}
