/*
 * Checks the about screen's update check against the test server, where ApiServer.publishVersion
 * sets the version on offer; @After resets it to 1 / "1.0", which the second test treats as
 * current. Each step is polled with AppTestSupport.waitFor until the expected dialog, toast or
 * started intent appears. One test takes a newer version through the dialog to the installer and
 * the notification. The other covers the same version, an unreadable version file and putting the
 * update off.
 */
package com.xc.gfyyt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.AppTestSupport;
import com.xc.gfyyt.R;
import com.xc.gfyyt.activity.AboutYooyoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.ApiServer;

/**
 * The update check from "关于" (check_update): the version file at ApiConfig.updateUrl, the dialog,
 * the download with its notification and the hand-off to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
	@After
	public void appVersionAgain() {
		ApiServer.publishVersion(1, "1.0");
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void newerVersionShowsDialogAndDownloadHandsOffToInstaller() throws Exception {
		AboutYooyoActivity about = AppTestSupport.open(AboutYooyoActivity.class, new Intent());
		ApiServer.publishVersion(2, "1.1");
		about.findViewById(R.id.check_update).performClick();
		assertTrue(AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("1.1", ((TextView) dialog.findViewById(R.id.tv_dlg_versionCode)).getText().toString());
		// 以后再说 / 立即更新 each on one line, not cut
		assertEquals(1, ((TextView) dialog.findViewById(R.id.tv_dlg_cancel)).getLineCount());
		assertEquals(1, ((TextView) dialog.findViewById(R.id.tv_dlg_sure)).getLineCount());
		dialog.findViewById(R.id.tv_dlg_sure).performClick();
		assertFalse(dialog.isShowing());
		// A one-element array lets the lambda keep the intent it polled, since locals a lambda
		// captures must be effectively final.
		Intent[] install = new Intent[1];
		assertTrue(AppTestSupport.waitFor(() -> (install[0] = shadowOf(about).getNextStartedActivity()) != null));
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		// The file the installer is given must hold the whole download: 64 × 1024 = 65536 bytes.
		assertEquals(64 * 1024, new File(install[0].getData().getPath()).length());
		Notification notice = shadowOf((NotificationManager) about.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().get(0);
		assertEquals("新版本下载完成", notice.extras.getString(Notification.EXTRA_TITLE));
		// Once the download is done, the notification must show the finished title and progress
		// 100.
		assertEquals(100, notice.extras.getInt(Notification.EXTRA_PROGRESS));
	}

	@Test
	public void noDialogUnlessNewerAndNoDownloadWhenPutOff() throws Exception {
		AboutYooyoActivity about = AppTestSupport.open(AboutYooyoActivity.class, new Intent());
		// 与应用同一版本：只提示已是最新
		about.findViewById(R.id.check_update).performClick();
		assertTrue(AppTestSupport.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(null, ShadowDialog.getLatestDialog());
		// 版本信息读不出（地址给的不是版本文件）
		String updateUrl = ApiConfig.updateUrl;
		// Points the check at a page that is not a version file, so reading it fails; finally
		// restores the static address for the rest of the test and for later tests.
		ApiConfig.updateUrl = updateUrl.replace("/update/app_version.json", "/wap/vip");
		try {
			about.findViewById(R.id.check_update).performClick();
			assertTrue(AppTestSupport.waitFor(() -> "获取版本信息失败".equals(ShadowToast.getTextOfLatestToast())));
		} finally {
			ApiConfig.updateUrl = updateUrl;
		}
		// 新版本，点“以后再说”：只关闭提示框
		ApiServer.publishVersion(2, "1.1");
		about.findViewById(R.id.check_update).performClick();
		assertTrue(AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null));
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.tv_dlg_cancel).performClick();
		assertFalse(dialog.isShowing());
		// Waits and runs the looper so that a wrongly started download would have time to produce
		// an install intent.
		Thread.sleep(500);
		ShadowLooper.idleMainLooper();
		assertEquals(null, shadowOf(about).getNextStartedActivity());
	}
}
