/*
 * A ListView subclass with no added behavior; both constructors only pass through.
 */
package com.xc.gfyyt.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 首页商品列表（MPullToRefreshListView 内部的列表）
 */
public class MListView extends ListView {

	public MListView(Context context) {
		super(context);
	}

	public MListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
