/*
 * Runs a first launch end to end, as README's start command does: the splash of a fresh
 * application leads to the intros, the test pages to the last intro and taps its done button,
 * follows to home and waits for the server's first product. The texts and a PNG are written before
 * the wait's result is asserted, so they are produced even when the wait fails. NATIVE graphics
 * mode lets the screenshot draw real pixels.
 */
package com.xc.gfyyt;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.xc.gfyyt.activity.IntrosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start as users see it; README's start command runs this test: it prints the texts on the
 * home screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Test
	public void firstRunShowsIntrosThenHomeWithTheServersProducts() throws Exception {
		Activity intro = AppTestSupport.start();
		assertTrue(intro instanceof IntrosActivity);
		ViewPager pager = (ViewPager) intro.findViewById(R.id.intro_vp);
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		ShadowLooper.idleMainLooper();
		// The pager keeps neighbouring pages as children, so the done button is looked up in each
		// and the visible one, on the last page, is taken.
		View done = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			View button = pager.getChildAt(i).findViewById(R.id.fragment_intro_btn_done);
			if (button.getVisibility() == View.VISIBLE) {
				done = button;
			}
		}
		done.performClick();
		Activity home = AppTestSupport.follow(intro);
		assertTrue(home instanceof MainActivity);
		MainActivity main = (MainActivity) home;
		boolean shown = AppTestSupport.waitFor(() -> main.adapter.getCount() > 0
				&& "示例野生动物世界门票".equals(main.products.get(0).getProduct_name()));
		System.out.println("Screen " + home.getClass().getSimpleName() + ": " + AppTestSupport.texts(home));
		System.out.println("Picture: " + AppTestSupport.screenshot(home, "start"));
		assertTrue(shown);
	}
}
