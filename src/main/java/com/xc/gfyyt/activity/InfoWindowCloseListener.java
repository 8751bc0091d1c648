/*
 * Close button for a map info window: a click hides the info window on the location map.
 */
package com.xc.gfyyt.activity;

import android.view.View;

class InfoWindowCloseListener implements View.OnClickListener {
	final LocationMarkerClickListener listener;
	InfoWindowCloseListener(LocationMarkerClickListener markerListener) {
		listener = markerListener;
	}
	@Override
	public void onClick(View v){
		listener.activity.baiduMap.hideInfoWindow();
	}
}
