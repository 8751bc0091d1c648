/*
 * Declares a callback that receives the index of a selected carousel item.
 */
package com.xc.gfyyt.common;

/**
 * 轮播图索引点击监听器
 * */

public interface IndexClickListener {
	
	public void onIndexSelected(int index);

}
