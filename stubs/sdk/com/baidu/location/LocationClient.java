// Stand-in for the Baidu location SDK's LocationClient. There is no positioning here: the place
// comes from system properties gfyyt.lat, gfyyt.lng, gfyyt.city and gfyyt.addr (default: Guangzhou).
// After start() it is given to the registered listeners on the main thread, then again every scan
// span (when the span is 1000 ms or more) until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			BDLocation location = currentLocation();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		// 重复start只保留一个定时
		handler.removeCallbacks(deliver);
		handler.post(deliver);
	}

	public void stop() {
		handler.removeCallbacks(deliver);
	}

	private static BDLocation currentLocation() {
		double lat = Double.parseDouble(System.getProperty("gfyyt.lat", "23.1291"));
		double lng = Double.parseDouble(System.getProperty("gfyyt.lng", "113.2644"));
		String city = System.getProperty("gfyyt.city", "广州市");
		String addr = System.getProperty("gfyyt.addr", city);
		return new BDLocation(lat, lng, 30f, city, addr);
	}
}
