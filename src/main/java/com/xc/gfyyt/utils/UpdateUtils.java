/*
 * Shows a new-version prompt and downloads the package on a worker thread. showUpdateDialog builds
 * the dialog and wires its two buttons to the listener classes. The download button calls
 * downloadInBackground, which runs download on a new thread and then hands the saved file to the
 * system installer. download streams the response into update.apk, reports the percentage to the
 * shared progress bar in ApiConfig and to one notification, and returns the file. Any failure
 * cancels that notification and posts a toast to the main thread.
 */
package com.xc.gfyyt.utils;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：更新提示框，后台下载安装包
 */
public final class UpdateUtils {
	/**
	 * One notification id is used for progress, completion and the cancel on failure, so each
	 * notify replaces the previous notice instead of stacking new ones.
	 */
	private static final int NOTICE_ID = 1;

	/**
	 * 显示更新提示框（主线程调用）
	 */
	public void showUpdateDialog(Context context, String versionName, String content, String url) {
		// Inflated with a null parent, so the layout's own root layout params are not resolved
		// against any parent.
		View view = LayoutInflater.from(context).inflate(R.layout.view_dialog, null);
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		((TextView) view.findViewById(R.id.tv_dlg_title)).setText("发现新版本");
		((TextView) view.findViewById(R.id.tv_dlg_versionCode)).setText(versionName);
		((TextView) view.findViewById(R.id.tv_dlg_msg)).setText(content);
		view.findViewById(R.id.tv_dlg_cancel).setOnClickListener(new CancelClickListener(this, dialog));
		// silent is fixed to false here, so a click on this button always starts the download,
		// closes the dialog and opens the installer afterwards.
		view.findViewById(R.id.tv_dlg_sure).setOnClickListener(new DownloadClickListener(this, false, context, url, dialog));
		dialog.show();
		// AlertDialog installs its own content when it is first shown, so this call must come
		// after show() or that default content would replace the custom view.
		dialog.setContentView(view);
	}

	/**
	 * 后台下载安装包，进度显示在标题栏的进度条和通知栏上；下载完成后（非静默时）打开安装
	 */
	void downloadInBackground(final Context context, final String url, final boolean silent) {
		// The network read runs on its own thread so it does not block the caller, which per the
		// doc above may be the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// getExternalCacheDir returns null when external storage is unavailable, so
					// the internal cache is used then; the fixed name means each download
					// overwrites the previous package.
					File apk = download(context, url, new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir()
							: context.getCacheDir(), "update.apk"));
					if (!silent) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						// This MIME type is what makes the system route the file to the package
						// installer.
						intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
						// context may not be an Activity, and starting an activity from a
						// non-activity context requires a new task.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTICE_ID);
					// This worker thread has no looper, so the toast is posted to the main looper
					// to run there.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							ToastUtils.showToast(context, "新版本下载失败");
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Downloads url into target and returns target; any network or I/O error is thrown to the
	 * caller, which catches it in downloadInBackground.
	 */
	private static File download(Context context, String url, File target) throws Exception {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder notice = new Notification.Builder(context).setSmallIcon(R.drawable.xc_yyt_iclon)
				.setContentTitle("正在下载新版本").setOngoing(true);
		// From API 26 a notification needs a channel to show at all; creating the same channel id
		// again on a later download does not add a second channel.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel("update", "版本更新", NotificationManager.IMPORTANCE_LOW));
			notice.setChannelId("update");
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		InputStream in = null;
		FileOutputStream out = null;
		try {
			// getContentLength gives -1 when the server sends no length; total > 0 then fails on
			// every chunk, so the file still downloads but no progress is shown.
			int total = conn.getContentLength();
			// Starting at -1 makes the first computed percentage, even 0, count as a change and
			// get shown.
			int shown = -1;
			in = conn.getInputStream();
			out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			int done = 0;
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				done += len;
				// The product is taken in long because done * 100 exceeds Integer.MAX_VALUE once
				// done passes 21,474,836 bytes; for example 4096 of 8192 bytes gives 50. Progress
				// is redrawn only when the whole percent changes, so at most 101 updates happen.
				if (total > 0 && (int) ((long) done * 100 / total) != shown) {
					shown = (int) ((long) done * 100 / total);
					// ProgressBar.setProgress 可在后台线程调用；到100%时 ProgressBarListener 把进度归零
					if (ApiConfig.progressBar != null) {
						ApiConfig.progressBar.setProgress(shown);
					}
					manager.notify(NOTICE_ID, notice.setProgress(100, shown, false).build());
				}
			}
			// Closing here lets a failed final write throw and fail the download; the closes in
			// finally swallow their exceptions and only cover the error path.
			out.close();
			in.close();
			// The completion notice reuses the builder and id, and turning ongoing off lets the
			// user swipe it away.
			manager.notify(NOTICE_ID, notice.setContentTitle("新版本下载完成").setOngoing(false).build());
			return target;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception ignored) {
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (Exception ignored) {
				}
			}
			// Runs on both success and failure so the connection is released either way.
			conn.disconnect();
		}
	}

	/**
	 * Closes the dialog only; no download or event is triggered.
	 */
	static class CancelClickListener implements View.OnClickListener {
		final UpdateUtils updateUtils;
		private final AlertDialog dialog;

		CancelClickListener(UpdateUtils updateUtils, AlertDialog dialog) {
			this.updateUtils = updateUtils;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			this.dialog.dismiss();
		}
	}

	/**
	 * Download button handler; the context, url and dialog are captured at construction.
	 */
	static class DownloadClickListener implements View.OnClickListener {
		final UpdateUtils updateUtils;
		private final boolean silent;
		private final Context context;
		private final String url;
		private final AlertDialog dialog;

		DownloadClickListener(UpdateUtils updateUtils, boolean silent, Context context, String url, AlertDialog dialog) {
			this.updateUtils = updateUtils;
			this.silent = silent;
			this.context = context;
			this.url = url;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// When silent, the click does nothing and the dialog stays open. Otherwise, the silent flag
			// passed on below is always false.
			if(!this.silent) {
				this.updateUtils.downloadInBackground(this.context, this.url, this.silent);
				this.dialog.dismiss();
				com.umeng.analytics.MobclickAgent.onEvent(this.context, "DOWNLOAD_UPDATE");
			}

		}
	}
}
