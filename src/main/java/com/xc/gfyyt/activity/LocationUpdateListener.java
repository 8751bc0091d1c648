/*
 * Receives location fixes for LocationActivity. Each fix updates the map's my-location data. The
 * first fix also records the start point, animates the map to it and, when a destination is
 * already set, checks the bus mode.
 */
package com.xc.gfyyt.activity;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.BNaviPoint;
import com.xc.gfyyt.LocationCallback;
import com.xc.gfyyt.R;

final class LocationUpdateListener implements LocationCallback {
	final LocationActivity activity;

	LocationUpdateListener(LocationActivity context) {
		activity = context;
	}

	@Override
	public final void onLocation(BDLocation location) {
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius()).direction(100)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		activity.baiduMap.setMyLocationData(locData);
		// The latest fix is stored on every call, not only the first; the default route below
		// reads its city.
		activity.location = location;
		// firstLocate is cleared below, so later fixes update only the location data, not the
		// camera or the start point.
		if (activity.firstLocate) {
			// The start point takes the fix's address string as its name, which the start marker's
			// info window shows; its coordinates are tagged GCJ02.
			activity.myPoint = new BNaviPoint(location.getLongitude(),
					location.getLatitude(), location.getAddrStr(),
					BNaviPoint.CoordinateType.GCJ02);
			activity.myLatLng = new LatLng(location.getLatitude(),
					location.getLongitude());
			// Animation centres the map on the first fix only; later fixes leave the camera where
			// the user put it.
			MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
					.newLatLng(activity.myLatLng);

			activity.baiduMap.animateMapStatus(mapStatusUpdate);
			activity.firstLocate = false;
			if (activity.destPoint != null) {
				// Set the bus mode by default
				activity.modeGroup.check(R.id.rb_location_user_bus);
			}
		}
	}
}
