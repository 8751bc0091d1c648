// Stand-in for the Baidu map SDK's BaiduMap: keeps the map's state (zoom, centre, own location,
// overlays, info window, listeners) and draws nothing. Only MarkerOptions are added as overlays.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	public interface OnMapClickListener {
		void onMapClick(LatLng latLng);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	final List<Marker> overlays = new ArrayList<Marker>();
	float zoom = 12f;
	LatLng center;
	boolean myLocationEnabled;
	MyLocationConfiguration myLocationConfiguration;
	MyLocationData myLocationData;
	InfoWindow infoWindow;
	OnMapClickListener mapClickListener;
	OnMarkerClickListener markerClickListener;

	BaiduMap() {
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.zoom != null) {
			zoom = update.zoom;
		}
		if (update.target != null) {
			center = update.target;
		}
	}

	// 没有动画，直接改变状态
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
		myLocationConfiguration = configuration;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	public Marker addOverlay(OverlayOptions options) {
		// Any options other than MarkerOptions throw ClassCastException here, while the SDK also
		// adds polylines and polygons.
		Marker marker = new Marker(this, (MarkerOptions) options);
		overlays.add(marker);
		return marker;
	}

	// 清除全部覆盖物和信息窗
	public void clear() {
		overlays.clear();
		infoWindow = null;
	}

	public void showInfoWindow(InfoWindow window) {
		infoWindow = window;
	}

	public void hideInfoWindow() {
		infoWindow = null;
	}
}
