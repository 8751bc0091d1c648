// Stand-in for the Baidu map SDK's Marker: a marker BaiduMap.addOverlay put on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker {
	private final BaiduMap map;
	private final MarkerOptions options;

	Marker(BaiduMap map, MarkerOptions options) {
		this.map = map;
		this.options = options;
	}

	public LatLng getPosition() {
		return options.position;
	}

	// 移到覆盖物列表末尾，即最上层
	public void setToTop() {
		if (map.overlays.remove(this)) {
			map.overlays.add(this);
		}
	}
}
