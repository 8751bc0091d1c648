// Stand-in for the route overlay base of the Baidu map SDK's overlay utilities: puts a route's
// start and end markers (when icons are given) on the BaiduMap and frames the route; draws nothing.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * Unlike the SDK overlay, which frames the bounds of its markers, zoomToSpan here uses only the
 * distance between the ends: 1600 m gives 19 − log2(32) = 14, held within 3 to 19.
 */
public abstract class RouteOverlay<L extends RouteLine<?>> implements BaiduMap.OnMarkerClickListener {
	final BaiduMap baiduMap;
	L data;

	RouteOverlay(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	public void setData(L line) {
		data = line;
	}

	public BitmapDescriptor getStartMarker() {
		return null;
	}

	public BitmapDescriptor getTerminalMarker() {
		return null;
	}

	public void addToMap() {
		if (data == null) {
			return;
		}
		if (getStartMarker() != null) {
			baiduMap.addOverlay(new MarkerOptions().position(data.getStarting()).icon(getStartMarker()));
		}
		if (getTerminalMarker() != null) {
			baiduMap.addOverlay(new MarkerOptions().position(data.getTerminal()).icon(getTerminalMarker()));
		}
	}

	// 中心移到两端中点，缩放级别按两端距离（约每级一倍）
	public void zoomToSpan() {
		if (data == null) {
			return;
		}
		LatLng a = data.getStarting();
		LatLng b = data.getTerminal();
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(
				new LatLng((a.latitude + b.latitude) / 2, (a.longitude + b.longitude) / 2)));
		double meters = Math.max(50D, DistanceUtil.getDistance(a, b));
		float zoom = (float) Math.max(3D, Math.min(19D, 19D - Math.log(meters / 50D) / Math.log(2D)));
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}
}
