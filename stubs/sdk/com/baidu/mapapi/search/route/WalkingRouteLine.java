// Stand-in for the Baidu map SDK's WalkingRouteLine; RoutePlanSearch makes it.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.List;

/**
 * Unlike the SDK, a walking step holds only instruction text.
 */
public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {
	WalkingRouteLine(LatLng starting, LatLng terminal, List<WalkingStep> steps) {
		super(starting, terminal, steps);
	}

	public static class WalkingStep {
		private final String instructions;

		WalkingStep(String instructions) {
			this.instructions = instructions;
		}

		public String getInstructions() {
			return instructions;
		}
	}
}
