/*
 * Directional callbacks: pullDown calls the first method and pullUp the second.
 */
package com.xc.gfyyt.pullrefresh;

import android.view.View;

/**
 * 分方向的刷新监听：下拉刷新 / 上拉加载更多。
 */
public interface PullDownUpListener<V extends View> {

	public void onPullDownToRefresh();

	public void onPullUpToRefresh();
}
