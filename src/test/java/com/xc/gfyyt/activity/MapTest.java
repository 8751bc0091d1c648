/*
 * Follows a product detail's address button into LocationActivity and checks the destination's
 * coordinates, then the route text for transit, driving and walking as numbered steps matched by
 * regular expressions. The nav button's dialog shows that same text.
 */
package com.xc.gfyyt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.xc.gfyyt.AppTestSupport;
import com.xc.gfyyt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The map of a product's place with the routes from the user's position.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

	private static boolean route(LocationActivity map, String steps) {
		// matches needs the whole text to fit the pattern, so a missing or extra step fails the
		// check.
		return map.routeDetail.toString().matches(steps);
	}

	@Test
	public void mapShowsTransitThenDrivingAndWalkingRoutesWithNumberedSteps() throws Exception {
		ProductSingleDetailActivty detail = AppTestSupport.open(ProductSingleDetailActivty.class, ProductDetailTest.product(1001));
		assertTrue(AppTestSupport.waitFor(() -> detail.productDetail != null));
		detail.findViewById(R.id.product_single_address_btn).performClick();
		LocationActivity map = AppTestSupport.follow(detail);
		// Product 1001's place as the local server returns it, compared with a tolerance of 1e-9.
		assertEquals(23.00, map.destPoint.getLatitude(), 1e-9);
		assertEquals(113.32, map.destPoint.getLongitude(), 1e-9);

		// the user's position arrives, and the transit route is planned by default
		assertTrue(AppTestSupport.waitFor(() -> map.routeDetail.length() > 0));
		assertTrue(map.routeDetail.toString(), route(map, "1\\. 从起点步行至附近公交站\n2\\. 在广州市乘坐公交[^\n]+\n3\\. 下车后步行至终点\n"));
		map.findViewById(R.id.rb_location_user_car).performClick();
		assertTrue(map.routeDetail.toString(), AppTestSupport.waitFor(() -> route(map, "1\\. 从起点出发，向\\S+行驶[^\n]+\n2\\. 到达终点\n")));
		map.findViewById(R.id.rb_location_user_walk).performClick();
		assertTrue(map.routeDetail.toString(), AppTestSupport.waitFor(() -> route(map, "1\\. 从起点出发，向\\S+步行[^\n]+\n2\\. 到达终点\n")));

		map.findViewById(R.id.nav_button).performClick();
		assertTrue(map.detailDialog.isShowing());
		assertEquals(map.routeDetail.toString(), shadowOf(map.detailDialog).getMessage().toString());
	}
}
