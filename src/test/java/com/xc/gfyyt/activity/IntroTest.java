/*
 * Opens the intros with the flag aboutYooyo, as the about screen does, pages to the last intro and
 * taps its done button: the screen finishes and starts no other screen, unlike a first run, which
 * goes on to home.
 */
package com.xc.gfyyt.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.xc.gfyyt.AppTestSupport;
import com.xc.gfyyt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The intro pages as the about screen opens them (the first run's way is StartTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

	@Test
	public void introsOpenedFromAboutCloseWhenDoneWithoutOpeningHome() throws Exception {
		IntrosActivity intros = AppTestSupport.open(IntrosActivity.class, new Intent().putExtra("flag", "aboutYooyo"));
		ViewPager pager = (ViewPager) intros.findViewById(R.id.intro_vp);
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		ShadowLooper.idleMainLooper();
		// The pager's children include neighbouring pages; only the last page's done button is
		// visible.
		View done = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			View button = pager.getChildAt(i).findViewById(R.id.fragment_intro_btn_done);
			if (button.getVisibility() == View.VISIBLE) {
				done = button;
			}
		}
		done.performClick();
		assertTrue(intros.isFinishing());
		assertNull(shadowOf(intros).getNextStartedActivity());
	}
}
