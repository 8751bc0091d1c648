// Stand-in for the Baidu map SDK's BitmapDescriptor: names a drawable; nothing is drawn.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
	final int resId;
	boolean recycled;

	BitmapDescriptor(int resId) {
		this.resId = resId;
	}

	public void recycle() {
		recycled = true;
	}
}
