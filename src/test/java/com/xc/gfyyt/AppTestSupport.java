package com.xc.gfyyt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xc.gfyyt.activity.WelcomeActivity;
import com.xc.gfyyt.db.BaseDao;
import com.xc.gfyyt.vo.MemberInfoMode;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * Starts the API replacement once, points the app at it and runs the app as its users start it.
 */
public final class AppTestSupport {
	private static int port;
	private static boolean configured;
	private static android.app.Application application;

	public static synchronized void startServer() throws Exception {
		// a new test has a new application: the member logged in by an earlier test is gone
		if (RuntimeEnvironment.getApplication() != application) {
			application = RuntimeEnvironment.getApplication();
			ApplicationWeekend.setSessionId(application, null);
			ApplicationWeekend.setMember(null);
			BaseDao<MemberInfoMode, Integer> members = new BaseDao<MemberInfoMode, Integer>(application, MemberInfoMode.class);
			members.deleteAll(members.queryAll());
		}
		if (port == 0) {
			port = ApiServer.start(0);
		}
		System.setProperty("gfyyt.api", "http://127.0.0.1:" + port + "/rtapi/outer/router.json?app_key=test&method=");
	}

	/** Runs the main looper until the condition holds; the app's requests run on their own threads. */
	public static boolean waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			// the clock moves on too, so that layout passes and short delays run as on a device
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
			if (condition.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		return false;
	}

	/** The launcher screen, past its delayed hand-off: returns the screen it opened. */
	public static Activity start() throws Exception {
		startServer();
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		return follow(welcome);
	}

	/**
	 * Opens a screen with the intent the app itself would send, after the splash has set the app up
	 * once in this run (managers, storage, the server's configs and URL mappings).
	 */
	public static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
		startServer();
		if (!configured) {
			start();
			configured = true;
		}
		intent.setClass(RuntimeEnvironment.getApplication(), type);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens the screen that the given one started last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T follow(Activity from) throws Exception {
		Intent[] next = new Intent[1];
		if (!waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null)) {
			throw new AssertionError("no screen started by " + from.getClass().getSimpleName());
		}
		Class<T> type = (Class<T>) Class.forName(next[0].getComponent().getClassName());
		return Robolectric.buildActivity(type, next[0]).setup().get();
	}

	/** The texts shown on the screen, in layout order. */
	public static List<String> texts(Activity activity) {
		List<String> out = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** Writes a PNG of the screen under target/. */
	public static File screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

}
