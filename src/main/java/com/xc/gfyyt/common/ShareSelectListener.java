/*
 * Receives one chosen ShareTarget per call through onShareSelected.
 */
package com.xc.gfyyt.common;

/**
 * 分享平台选择监听
 */
public interface ShareSelectListener {

	public void onShareSelected(ShareTarget shareTarget);
}
