/*
 * Declares callbacks that report a count on a change, an increment or a decrement.
 */
package com.xc.gfyyt.common;

/**
 * 数量改变事件监听器
 * */

public interface CountChangeListener {
	
	public void onNumChanged(int number);
	
	public void onAdd(int number);

	public void onSub(int number);
}
