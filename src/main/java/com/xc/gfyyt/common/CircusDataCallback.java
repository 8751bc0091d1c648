package com.xc.gfyyt.common;

import com.xc.gfyyt.vo.CircusDataResult;

/**
 * 获取马戏团数据回调
 * */

public interface CircusDataCallback {
		
	/**
	 * 加载完成更新显示
	 * @param baseUrl 原始url
	 * @param dataResult 返回结果
	 */
	public void onDataLoaded(String baseUrl, CircusDataResult dataResult);
}
