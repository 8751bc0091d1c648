/*
 * Drives the app through losing and regaining the network. The discover screen first loads its
 * lists while connected. The shadowed ConnectivityManager then reports no active network, and
 * choosing the home tab leads through MainActivity to NoNetActivity. Home must finish and start
 * the no-network screen just once, even though it makes several requests. Retry while offline must
 * do nothing. Once the saved NetworkInfo is put back, retry must start MainActivity and finish.
 */
package com.xc.gfyyt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RadioButton;

import com.xc.gfyyt.AppTestSupport;
import com.xc.gfyyt.MainActivity;
import com.xc.gfyyt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * No-network screen: a screen whose requests find no network gives way to it.
 */
@RunWith(RobolectricTestRunner.class)
public class NoNetTest {

	@Test
	public void aScreenWithoutNetworkShowsNoNetAndRetryReopensItOnceTheNetworkIsBack() throws Exception {
		FoundActivity found = AppTestSupport.open(FoundActivity.class, new Intent());
		// the discover screen has loaded both its lists while the network was there
		assertTrue(AppTestSupport.waitFor(() -> found.expiredContents.size() == 1));
		ConnectivityManager network = (ConnectivityManager) found.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Saved before clearing, so the same connected state can be restored for the second retry.
		NetworkInfo connected = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		((RadioButton) found.findViewById(R.id.rb_index)).setChecked(true);
		MainActivity main = AppTestSupport.follow(found);
		NoNetActivity noNet = AppTestSupport.follow(main);
		assertTrue(main.isFinishing());
		// home's several requests start the screen once
		assertNull(shadowOf(main).getNextStartedActivity());

		noNet.findViewById(R.id.btn_retry).performClick();
		assertNull(shadowOf(noNet).getNextStartedActivity());
		assertFalse(noNet.isFinishing());

		shadowOf(network).setActiveNetworkInfo(connected);
		noNet.findViewById(R.id.btn_retry).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(noNet).getNextStartedActivity().getComponent().getClassName());
		assertTrue(noNet.isFinishing());
	}
}
