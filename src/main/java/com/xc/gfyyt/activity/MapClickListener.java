/*
 * Map tap handler for LocationActivity: a tap anywhere on the map hides the open info window,
 * while POI taps are left unhandled by returning false.
 */
package com.xc.gfyyt.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

final class MapClickListener implements BaiduMap.OnMapClickListener {
	final LocationActivity activity;

	MapClickListener(LocationActivity context) {
		activity = context;
	}

	@Override
	public final void onMapClick(LatLng latLng) {
		activity.baiduMap.hideInfoWindow();
	}

	@Override
	public final boolean onMapPoiClick(MapPoi poi) {
		return false;
	}
}
