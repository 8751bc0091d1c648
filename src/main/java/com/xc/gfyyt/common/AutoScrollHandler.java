/*
 * Delivers queued messages to an AutoScrollHelper through a weak reference, so a pending message
 * does not keep the helper alive; once the helper is collected, messages are dropped.
 */
package com.xc.gfyyt.common;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class AutoScrollHandler extends Handler{
	
	private final WeakReference<AutoScrollHelper> ownerRef;
	
	/**
	 * 该handle的内部类使用，弱引用
	 * @param owner AutoScrollHelper
	 */
	public AutoScrollHandler(AutoScrollHelper owner){
		ownerRef = new WeakReference<AutoScrollHelper>(owner);
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The message's what value is ignored, so every message leads to autoScroll.
		AutoScrollHelper owner = ownerRef.get();
		if(owner!=null)
			owner.autoScroll();
	}
}
