// Stand-in for the Baidu map SDK's RoutePlanSearch. No route service here: a route is computed
// from the two points given (straight-line distance from DistanceUtil, compass direction, time at
// a fixed speed per mode) as a few steps, and handed to the listener on the main thread.
// A node without a location gives RESULT_NOT_FOUND.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The listener is read when a posted result runs, not when the search is called; destroy clears it
 * and drops results still queued.
 */
public class RoutePlanSearch {
	private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetRoutePlanResultListener listener;

	private RoutePlanSearch() {
	}

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public boolean drivingSearch(DrivingRoutePlanOption option) {
		List<DrivingRouteLine> lines = new ArrayList<DrivingRouteLine>();
		LatLng from = location(option.from);
		LatLng to = location(option.to);
		if (from != null && to != null) {
			List<DrivingRouteLine.DrivingStep> steps = new ArrayList<DrivingRouteLine.DrivingStep>();
			steps.add(new DrivingRouteLine.DrivingStep("从起点出发，向" + direction(from, to) + "行驶" + leg(from, to, 500)));
			steps.add(new DrivingRouteLine.DrivingStep("到达终点"));
			lines.add(new DrivingRouteLine(from, to, steps));
		}
		final DrivingRouteResult result = new DrivingRouteResult(lines.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR, lines);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetDrivingRouteResult(result);
				}
			}
		});
		return true;
	}

	public boolean transitSearch(TransitRoutePlanOption option) {
		List<TransitRouteLine> lines = new ArrayList<TransitRouteLine>();
		LatLng from = location(option.from);
		LatLng to = location(option.to);
		if (from != null && to != null) {
			List<TransitRouteLine.TransitStep> steps = new ArrayList<TransitRouteLine.TransitStep>();
			steps.add(new TransitRouteLine.TransitStep("从起点步行至附近公交站"));
			steps.add(new TransitRouteLine.TransitStep((option.city == null ? "" : "在" + option.city)
					+ "乘坐公交向" + direction(from, to) + "行驶" + leg(from, to, 250)));
			steps.add(new TransitRouteLine.TransitStep("下车后步行至终点"));
			lines.add(new TransitRouteLine(from, to, steps));
		}
		final TransitRouteResult result = new TransitRouteResult(lines.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR, lines);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetTransitRouteResult(result);
				}
			}
		});
		return true;
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		List<WalkingRouteLine> lines = new ArrayList<WalkingRouteLine>();
		LatLng from = location(option.from);
		LatLng to = location(option.to);
		if (from != null && to != null) {
			List<WalkingRouteLine.WalkingStep> steps = new ArrayList<WalkingRouteLine.WalkingStep>();
			steps.add(new WalkingRouteLine.WalkingStep("从起点出发，向" + direction(from, to) + "步行" + leg(from, to, 80)));
			steps.add(new WalkingRouteLine.WalkingStep("到达终点"));
			lines.add(new WalkingRouteLine(from, to, steps));
		}
		final WalkingRouteResult result = new WalkingRouteResult(lines.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR, lines);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetWalkingRouteResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
		handler.removeCallbacksAndMessages(null);
	}

	private static LatLng location(PlanNode node) {
		return node == null ? null : node.location;
	}

	// 起点看终点的方位（八个方向）
	private static String direction(LatLng from, LatLng to) {
		double dx = (to.longitude - from.longitude) * Math.cos(Math.toRadians(from.latitude));
		double dy = to.latitude - from.latitude;
		// Bearing runs clockwise from north: due east gives atan2(dx, 0) = 90°, and 90 / 45 = 2
		// gives 东; 350° rounds to 8, which % 8 wraps to 北.
		double bearing = (Math.toDegrees(Math.atan2(dx, dy)) + 360D) % 360D;
		return DIRECTIONS[(int) Math.round(bearing / 45D) % 8];
	}

	// 距离与用时，如 "1.2公里，约3分钟"；metersPerMinute 为该方式的速度
	private static String leg(LatLng from, LatLng to, int metersPerMinute) {
		double meters = DistanceUtil.getDistance(from, to);
		// 2400 m at 500 m/min gives "2.4公里，约5分钟" (4.8 rounds to 5); 30 m on foot gives "30米，约1分钟",
		// since the minute count never drops below 1.
		String distance = meters < 1000D ? Math.round(meters) + "米" : String.format("%.1f公里", meters / 1000D);
		return distance + "，约" + Math.max(1L, Math.round(meters / metersPerMinute)) + "分钟";
	}
}
