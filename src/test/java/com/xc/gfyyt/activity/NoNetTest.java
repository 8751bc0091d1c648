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

import com.xc.gfyyt.AppTestSupport;
import com.xc.gfyyt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * No-network screen (issue 4).
 */
@RunWith(RobolectricTestRunner.class)
public class NoNetTest {

	@Test
	public void retryReopensTheWaitingScreenOnlyOnceANetworkIsBack() throws Exception {
		Intent waiting = new Intent(RuntimeEnvironment.getApplication(), FoundActivity.class);
		NoNetActivity noNet = AppTestSupport.open(NoNetActivity.class, new Intent().putExtra("intent", waiting));
		ConnectivityManager network = (ConnectivityManager) noNet.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		noNet.findViewById(R.id.btn_retry).performClick();
		assertNull(shadowOf(noNet).getNextStartedActivity());
		assertFalse(noNet.isFinishing());

		shadowOf(network).setActiveNetworkInfo(connected);
		noNet.findViewById(R.id.btn_retry).performClick();
		assertEquals(FoundActivity.class.getName(), shadowOf(noNet).getNextStartedActivity().getComponent().getClassName());
		assertTrue(noNet.isFinishing());
	}
}
