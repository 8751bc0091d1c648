// Stand-in for the Baidu map SDK's TransitRouteLine; RoutePlanSearch makes it.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.List;

/**
 * Unlike the SDK, a transit step holds only instruction text.
 */
public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> {
	TransitRouteLine(LatLng starting, LatLng terminal, List<TransitStep> steps) {
		super(starting, terminal, steps);
	}

	public static class TransitStep {
		private final String instructions;

		TransitStep(String instructions) {
			this.instructions = instructions;
		}

		public String getInstructions() {
			return instructions;
		}
	}
}
