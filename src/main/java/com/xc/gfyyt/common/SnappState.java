package com.xc.gfyyt.common;

/**
 * Phase of a countdown. TimeTextView.run treats only END specially, redrawing without ticking.
 */
public enum SnappState {
	NOT_BEGIN,//启动之前

	IS_DOING,//进行中

	END;//结束

}
