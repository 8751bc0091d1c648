/*
 * Records the newly selected page in ImageIndicatorView.currentIndex, then sends that index as a
 * message so the indicator handler refreshes the indicator.
 */
package com.xc.gfyyt.common;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * pager页面改变时发送消息给handler处理
 * */

final class IndicatorPageChangeListener implements OnPageChangeListener{

	final ImageIndicatorView owner;
	
	IndicatorPageChangeListener(ImageIndicatorView indicatorView){
		super();
		owner = indicatorView;
	}
	
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {
		owner.currentIndex= index;
		// The message is handled later on the handler's queue, not during this callback.
		owner.indicatorHandler.sendEmptyMessage(index);
	}
}
