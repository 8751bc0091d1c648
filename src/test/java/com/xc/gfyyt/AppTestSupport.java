package com.xc.gfyyt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.xc.gfyyt.activity.WelcomeActivity;
import com.xc.gfyyt.db.BaseDao;
import com.xc.gfyyt.net.HttpManager;
import com.xc.gfyyt.vo.MemberInfoMode;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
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
	/** The windows of the test now running, closed before the next test's set-up. */
	private static WindowManagerGlobal windows;
	/** Windows of the earlier test, held from layout while the next test is set up. */
	private static final List<ViewRootImpl> held = new ArrayList<ViewRootImpl>();

	public static synchronized void startServer() throws Exception {
		// a new test has a new application: the member logged in by an earlier test is gone
		if (RuntimeEnvironment.getApplication() != application) {
			application = RuntimeEnvironment.getApplication();
			ApplicationWeekend.setSessionId(application, null);
			ApplicationWeekend.setMember(null);
			BaseDao<MemberInfoMode, Integer> members = new BaseDao<MemberInfoMode, Integer>(application, MemberInfoMode.class);
			members.deleteAll(members.queryAll());
			for (ViewRootImpl root : held) {
				root.mTraversalScheduled = false;
			}
			held.clear();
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
		Activity welcome = launch(WelcomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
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
		return launch(type, intent);
	}

	/** Opens the screen that the given one started last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T follow(Activity from) throws Exception {
		Intent[] next = new Intent[1];
		if (!waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null)) {
			throw new AssertionError("no screen started by " + from.getClass().getSimpleName());
		}
		Class<T> type = (Class<T>) Class.forName(next[0].getComponent().getClassName());
		return launch(type, next[0]);
	}

	/**
	 * Starts a screen as a device does: there the launch and the first layout run in one go,
	 * before any reply is handled. Robolectric runs the main looper between the launch steps, so
	 * the server answers nothing until the screen is laid out.
	 */
	private static <T extends Activity> T launch(Class<T> type, Intent intent) throws Exception {
		synchronized (Class.forName("server.Api")) {
			T screen = Robolectric.buildActivity(type, intent).setup().get();
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			windows = WindowManagerGlobal.getInstance();
			return screen;
		}
	}

	/**
	 * Robolectric plugin (META-INF/services), run at the start of each test's set-up: what the
	 * earlier test left running reaches nothing. Its requests hand on their replies, which the
	 * set-up then drops with the rest of the main looper's work; its images stop loading; its
	 * windows take no layout pass (one counts as pending) until the next test has its application,
	 * so that late work of its threads (countdowns) lays out nothing during the set-up.
	 */
	public static final class EarlierTestEnd implements TestEnvironmentLifecyclePlugin {
		@Override
		public void onSetupApplicationState() {
			if (windows == null) {
				return;
			}
			try {
				Field executor = HttpManager.class.getDeclaredField("executor");
				executor.setAccessible(true);
				ThreadPoolExecutor requests = (ThreadPoolExecutor) executor.get(ApiConfig.httpManager);
				long end = System.currentTimeMillis() + 15000;
				while ((requests.getActiveCount() > 0 || !requests.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
					Thread.sleep(10);
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			if (ImageLoader.getInstance().isInited()) {
				ImageLoader.getInstance().stop();
			}
			for (String name : windows.getViewRootNames()) {
				ViewRootImpl root = windows.getRootView(name).getViewRootImpl();
				if (root != null && !root.mTraversalScheduled) {
					root.mTraversalScheduled = true;
					held.add(root);
				}
			}
			windows = null;
		}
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
