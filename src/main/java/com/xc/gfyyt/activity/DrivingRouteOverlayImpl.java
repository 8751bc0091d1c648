/*
 * Driving-route overlay that takes its start and terminal marker images from the
 * LocationActivity's startIcon and endIcon; RoutePlanResultListener creates one for each
 * successful driving result.
 */
package com.xc.gfyyt.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;

final class DrivingRouteOverlayImpl extends DrivingRouteOverlay {
	final LocationActivity activity;

	public DrivingRouteOverlayImpl(LocationActivity context, BaiduMap baidumap) {
		super(baidumap);
		activity = context;
	}

	@Override
	public final BitmapDescriptor getStartMarker() {
		return activity.startIcon;
	}

	@Override
	public final BitmapDescriptor getTerminalMarker() {
		return activity.endIcon;
	}
}
