package com.xc.gfyyt.activity;

import com.baidu.location.BDLocation;
import com.xc.gfyyt.LocationCallback;

/**
 * 百度定位回调
 */
final class SearchLocationListener implements LocationCallback {

	final SearchActivity activity;

	/**
	 * 构造函数
	 */
	SearchLocationListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocation(BDLocation location) {
		// This only keeps the latest fix. ProductAdapter reads it for distances and hides the
		// distance while no fix exists.
		activity.location = location;
	}

}
