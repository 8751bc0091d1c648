/*
 * Remembers the fast-scroll state the caller asked for, so search mode can hide the index and
 * leaving it can bring the index back.
 */
package com.xc.gfyyt.common.Scroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 带字母索引快速滚动的列表；搜索模式下不显示索引
 */
public class ContactListViewImpl extends ListView {

	private boolean fastScroll = false;

	public ContactListViewImpl(Context context) {
		super(context);
	}

	public ContactListViewImpl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setFastScrollEnabled(boolean enabled) {
		fastScroll = enabled;
		super.setFastScrollEnabled(enabled);
	}

	public void setInSearchMode(boolean inSearchMode) {
		// Calls the superclass directly so that fastScroll keeps the caller's choice.
		super.setFastScrollEnabled(fastScroll && !inSearchMode);
	}
}
