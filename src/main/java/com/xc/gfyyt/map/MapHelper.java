/*
 * Initializes the Baidu map SDK with the application context instead of the activity itself.
 */
package com.xc.gfyyt.map;

import android.app.Activity;

import com.baidu.mapapi.SDKInitializer;

/**
 * 地图初始化帮助类
 */
public class MapHelper {

	/**
	 * 地图界面打开前确保地图引擎已初始化
	 */
	public void init(Activity activity) {
		SDKInitializer.initialize(activity.getApplicationContext());
	}
}
