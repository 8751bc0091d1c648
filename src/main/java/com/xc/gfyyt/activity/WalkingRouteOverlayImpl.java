/*
 * Walking-route overlay that takes its start and terminal marker images from the
 * LocationActivity's startIcon and endIcon; RoutePlanResultListener creates one for each
 * successful walking result.
 */
package com.xc.gfyyt.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;

final class WalkingRouteOverlayImpl extends WalkingRouteOverlay {
	final LocationActivity activity;

	public WalkingRouteOverlayImpl(LocationActivity context, BaiduMap baidumap) {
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
