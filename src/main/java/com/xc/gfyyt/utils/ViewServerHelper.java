/*
 * Keeps a process-wide map from each registered activity's decor view to its class name, plus the
 * decor view that has focus. Callers register windows with addWindow, drop them with removeWindow
 * and mark focus with setFocusedWindow, and every method locks the single instance.
 */
package com.xc.gfyyt.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录当前打开的窗口（界面调试用），不开启调试端口
 */
public final class ViewServerHelper {
	private static ViewServerHelper instance;
	private final Map<View, String> windows = new HashMap<View, String>();
	private View focusedWindow;

	/**
	 * Creates the single instance on first call; the context argument is not used.
	 */
	public static synchronized ViewServerHelper get(Context context) {
		if (instance == null) {
			instance = new ViewServerHelper();
		}
		return instance;
	}

	public synchronized void addWindow(Activity activity) {
		// Keyed by decor view, so adding the same activity again just replaces its entry.
		windows.put(activity.getWindow().getDecorView(), activity.getClass().getName());
	}

	public synchronized void removeWindow(Activity activity) {
		View view = activity.getWindow().getDecorView();
		windows.remove(view);
		// Focus is cleared only when the removed window was the focused one, so no removed view
		// stays held there.
		if (focusedWindow == view) {
			focusedWindow = null;
		}
	}

	public synchronized void setFocusedWindow(Activity activity) {
		focusedWindow = activity.getWindow().getDecorView();
	}
}
