// Stand-in for the Baidu map SDK's MyLocationConfiguration: how the own-location layer is shown.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
	public enum LocationMode {
		NORMAL
	}

	final LocationMode mode;
	final boolean directionEnabled;
	final BitmapDescriptor customMarker;

	public MyLocationConfiguration(LocationMode mode, boolean directionEnabled, BitmapDescriptor customMarker) {
		this.mode = mode;
		this.directionEnabled = directionEnabled;
		this.customMarker = customMarker;
	}
}
