// Stand-in for the Baidu map SDK's DrivingRouteLine; RoutePlanSearch makes it.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.List;

/**
 * Unlike the SDK, a step holds only its instruction text.
 */
public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {
	DrivingRouteLine(LatLng starting, LatLng terminal, List<DrivingStep> steps) {
		super(starting, terminal, steps);
	}

	public static class DrivingStep {
		private final String instructions;

		DrivingStep(String instructions) {
			this.instructions = instructions;
		}

		public String getInstructions() {
			return instructions;
		}
	}
}
