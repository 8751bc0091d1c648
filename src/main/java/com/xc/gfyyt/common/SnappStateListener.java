/*
 * Declares a callback that TimeTextView1 invokes with its state when the countdown reaches zero.
 */
package com.xc.gfyyt.common;

/**
 * 秒杀状态监听器
 * */

public interface SnappStateListener {
	
	public void onStateChanged(TimeTextView1.SnappState currentState);

}
