package com.xc.gfyyt;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start as users see it; README's start command runs this test: it prints the texts on the
 * home screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Test
	public void splashOpensHomeWithTheServersProducts() throws Exception {
		Activity home = AppTestSupport.start();
		assertTrue(home instanceof MainActivity);
		assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.texts(home).contains("示例野生动物世界门票")));
		System.out.println("Screen " + home.getClass().getSimpleName() + ": " + AppTestSupport.texts(home));
		System.out.println("Picture: " + AppTestSupport.screenshot(home, "start"));
	}
}
