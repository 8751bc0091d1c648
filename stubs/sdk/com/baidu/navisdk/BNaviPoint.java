// Stand-in for the Baidu navigation SDK's BNaviPoint: a named point, longitude first (the
// coordinate type is not used here).
package com.baidu.navisdk;

public class BNaviPoint {
	public enum CoordinateType {
		GCJ02
	}

	private final double longitude;
	private final double latitude;
	private final String name;

	public BNaviPoint(double longitude, double latitude, String name, CoordinateType coordinateType) {
		this.longitude = longitude;
		this.latitude = latitude;
		this.name = name;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public String getName() {
		return name;
	}
}
