/*
 * Refreshes an ImageIndicatorView's indicator whenever a message arrives, holding the view weakly
 * so pending messages do not keep it alive after it is collected.
 */
package com.xc.gfyyt.common;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class IndicatorHandler extends Handler{
	
	private final WeakReference<ImageIndicatorView> indicatorViewWeakRef;
	
	public IndicatorHandler(ImageIndicatorView indicatorView){
		indicatorViewWeakRef = new WeakReference<ImageIndicatorView>(indicatorView);
	}
	
	/**
	 * 当收到消息的时候，处理消息刷新指针点
	 */
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ImageIndicatorView indicatorView = indicatorViewWeakRef.get();
		// The message's what and contents are ignored.
		if(indicatorView!=null){
			indicatorView.refreshIndicator();
		}
	}
}
