/*
 * Marker click handler for the location map: tapping the start or end marker opens an info window
 * at that marker's position, offset by -47, showing that point's name. The text view in the window
 * gets an InfoWindowCloseListener for taps on it.
 */
package com.xc.gfyyt.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.xc.gfyyt.R;

final class LocationMarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final LocationActivity activity;

	LocationMarkerClickListener(LocationActivity context) {
		activity = context;
	}

	@Override
	public final boolean onMarkerClick(Marker marker) {
		View view = LayoutInflater.from(activity).inflate(R.layout.tip_layout,
				null);
		TextView textView = (TextView) view.findViewById(R.id.tip_text);
		// Markers are matched by identity against the ones RoutePlanResultListener last stored;
		// any other marker opens no window.
		if (marker == activity.startMarker) {
			textView.setText(activity.myPoint.getName());
			LatLng ll = marker.getPosition();
			InfoWindow mInfoWindow = new InfoWindow(textView, ll, -47);
			activity.baiduMap.showInfoWindow(mInfoWindow);
		} else if (marker == activity.endMarker) {
			textView.setText(activity.destPoint.getName());
			LatLng ll = marker.getPosition();
			InfoWindow mInfoWindow = new InfoWindow(textView, ll, -47);
			activity.baiduMap.showInfoWindow(mInfoWindow);
		}
		// The listener is attached even when neither marker matched and no window was shown.
		textView.setOnClickListener(new InfoWindowCloseListener(this));
		// The click is always reported as handled, even for markers other than start and end.
		return true;
	}
}
