/*
 * Receives location fixes for SearchScenicActivity and keeps only the latest one on the activity.
 */
package com.xc.gfyyt.activity;

import com.baidu.location.BDLocation;
import com.xc.gfyyt.LocationCallback;

/**
 * 百度定位回调
 */
final class ScenicLocationListener implements LocationCallback {

	final SearchScenicActivity activity;

	/**
	 * 构造函数
	 */
	ScenicLocationListener(SearchScenicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocation(BDLocation location) {
		// Each new fix replaces the previous one; nothing earlier is kept.
		activity.location = location;
	}

}
