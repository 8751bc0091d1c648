/*
 * Pages an ImageIndicatorView's ViewPager automatically, moving back and forth between the first
 * and last page. scheduleNext posts the first message after startDelay, and each autoScroll call
 * posts the next one after scrollDelay while running is true. start must therefore be called
 * before scheduleNext, or nothing is posted.
 */
package com.xc.gfyyt.common;

import android.os.Handler;

/**
 * 图片轮播自动滚动
 * */

final public class AutoScrollHelper {

	// 标记轮播是否需要暂停
	private boolean running = false;
	
	private long startDelay=2*1000 ;
	private long scrollDelay = 3*1000;
	/**
	 * 滚动方向标识, 0向左 , 1向右
	 */
	private int direction=0;
	
	/**
	 * 允许轮播的最大次数 , -1则一直轮播
	 */
	private int loopLimit=-1;
	
	private int loopCount=0;
	
	private Handler handler=null;
	private ImageIndicatorView indicator = null;
	
	public AutoScrollHelper(ImageIndicatorView indicator){
		super();
		this.indicator = indicator;
		handler = new AutoScrollHandler(this);
	}
	
	/**
	 * 重置延迟时间
	 */
	final public void resetDelays(){
		// Raises the start delay from its initial 2 s to 3 s and leaves the scroll delay at 3 s.
		startDelay = 3000;
		scrollDelay = 3000;
	}
	
	/*
	 * 恢复轮播 
	 */
	final public void start(){
		running = true;
	}
	
	/**
	 * 下一次轮播等待
	 */
	public final void scheduleNext(){
		if(running){
			// Calling this again while a chain is already running adds a second chain, and both
			// then call autoScroll.
			handler .sendEmptyMessageDelayed(0, startDelay);
		}
	}
	
	protected final void autoScroll(){
		if(running){
			// 启动定时任务
			handler .sendEmptyMessageDelayed(1, scrollDelay);
			// 判断当前时间间隔 
			if((System.currentTimeMillis() - indicator.getRefreshTime())<2000){
				return;
			}
			// 判断轮播次数
			if((loopLimit !=-1) && loopCount>loopLimit ){
				return;
			}
			
			if(direction==0){
				if(indicator.getCurrentIndex() < indicator.getTotalCount()){
					// Reaching the last page only flips direction, so one step passes without a
					// move; with 3 pages the shown pages run 1, 2, 2, 1, 0, 0, 1 from page 0.
					if(indicator.getCurrentIndex() == (indicator.getTotalCount()-1)){
						loopCount++;
						direction =1;
					}
					else{
						indicator.getViewPager().setCurrentItem(indicator.getCurrentIndex()+1,true);
					}
				}
			}else{
				if(indicator.getCurrentIndex() >= 0){
					if((indicator.getCurrentIndex()) == 0){
						direction=0;
					}else{
						indicator.getViewPager().setCurrentItem(indicator.getCurrentIndex()-1,true);
					}
				}
			}
		}
	};
}
