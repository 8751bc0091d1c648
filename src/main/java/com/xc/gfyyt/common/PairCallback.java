/*
 * Declares a callback that receives the current lower and upper bounds of a range.
 */
package com.xc.gfyyt.common;

/**
 * 回调值
 * */

public interface PairCallback {

	public void onRangeChanged(int currentMin, int currentMax);
}
