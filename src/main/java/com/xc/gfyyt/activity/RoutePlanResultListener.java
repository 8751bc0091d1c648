/*
 * Receives route search results for LocationActivity and draws the first route line of a
 * successful driving, transit or walking result. Each handler builds the matching overlay,
 * registers it as the map's marker click listener, adds it and zooms to it, then adds the
 * activity's start and end markers on top and appends the route's steps through a LocationActivity
 * helper. A null or failed result shows a not-found toast instead, and every path ends by
 * dismissing the loading dialog if it is showing.
 */
package com.xc.gfyyt.activity;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.xc.gfyyt.utils.ToastUtils;

final class RoutePlanResultListener implements OnGetRoutePlanResultListener {
	final LocationActivity activity;

	RoutePlanResultListener(LocationActivity context) {
		activity = context;
	}

	@Override
	public final void onGetDrivingRouteResult(DrivingRouteResult result) {
		// A null or failed result only shows the toast; the second check limits drawing to
		// successful results.
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			ToastUtils.showToast(activity, "抱歉，未找到结果");
		}
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlayImpl(activity,
					activity.baiduMap);

			activity.baiduMap.setOnMarkerClickListener(drivingRouteOverlay);
			drivingRouteOverlay
					.setData((DrivingRouteLine) result.getRouteLines().get(0));
			drivingRouteOverlay.addToMap();
			drivingRouteOverlay.zoomToSpan();
			// Marker options are built on the first driving result only and reused afterwards, so
			// a later change of myLatLng or destLatLng does not move them.
			if (activity.startOverlay == null) {
				activity.startOverlay = new MarkerOptions().position(
						activity.myLatLng).icon(activity.startIcon)
						.perspective(true).zIndex(8);
			}
			if (activity.endOverlay == null) {
				activity.endOverlay = new MarkerOptions().position(
						activity.destLatLng).icon(activity.endIcon).perspective(true)
						.zIndex(8);
			}
			// The markers are added after the overlay and raised with setToTop so they sit above
			// it; the stored references are what LocationMarkerClickListener compares taps
			// against.
			activity.startMarker = (Marker) activity.baiduMap
					.addOverlay(activity.startOverlay);
			activity.startMarker.setToTop();
			activity.endMarker = (Marker) activity.baiduMap
					.addOverlay(activity.endOverlay);
			activity.endMarker.setToTop();
			LocationActivity.appendDrivingSteps(activity, result.getRouteLines().get(0));
		}
		// Runs for success and failure alike, so the dialog does not stay up after any result.
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}

	@Override
	public final void onGetTransitRouteResult(TransitRouteResult result) {
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			ToastUtils.showToast(activity, "抱歉，未找到结果");
		}
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			TransitRouteOverlay transitRouteOverlay = new TransitRouteOverlayImpl(activity,
					activity.baiduMap);
			activity.baiduMap.setOnMarkerClickListener(transitRouteOverlay);
			transitRouteOverlay.setData((TransitRouteLine) result
					.getRouteLines().get(0));
			transitRouteOverlay.addToMap();
			transitRouteOverlay.zoomToSpan();
			// Unlike the driving handler, this one does not build startOverlay or endOverlay, so
			// both options have to be set before a transit result is drawn.
			activity.startMarker = (Marker) activity.baiduMap
					.addOverlay(activity.startOverlay);
			activity.startMarker.setToTop();
			activity.endMarker = (Marker) activity.baiduMap
					.addOverlay(activity.endOverlay);
			activity.endMarker.setToTop();
			LocationActivity.appendTransitSteps(activity, result.getRouteLines().get(0));
		}
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}

	@Override
	public final void onGetWalkingRouteResult(WalkingRouteResult result) {
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			ToastUtils.showToast(activity, "抱歉，未找到结果");
		}
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			WalkingRouteOverlay walkingRouteOverlay = new WalkingRouteOverlayImpl(activity,
					activity.baiduMap);
			activity.baiduMap.setOnMarkerClickListener(walkingRouteOverlay);
			walkingRouteOverlay.setData((WalkingRouteLine) result
					.getRouteLines().get(0));
			walkingRouteOverlay.addToMap();
			walkingRouteOverlay.zoomToSpan();

			// As with transit, startOverlay and endOverlay are used as they are and have to be set
			// already.
			activity.startMarker = (Marker) activity.baiduMap
					.addOverlay(activity.startOverlay);
			activity.startMarker.setToTop();
			activity.endMarker = (Marker) activity.baiduMap
					.addOverlay(activity.endOverlay);
			activity.endMarker.setToTop();
			LocationActivity.appendWalkingSteps(activity, result.getRouteLines().get(0));
		}
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
}
