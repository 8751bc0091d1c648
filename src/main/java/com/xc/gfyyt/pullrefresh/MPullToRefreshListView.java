/*
 * Pull-to-refresh container whose list is an MListView. The base constructor calls
 * createRefreshableView, so this override must not rely on subclass fields.
 */
package com.xc.gfyyt.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.xc.gfyyt.common.MListView;

/**
 * 首页用的下拉刷新列表，内部列表为MListView
 */
public class MPullToRefreshListView extends PullToRefreshBase<MListView> {

	public MPullToRefreshListView(Context context) {
		super(context);
	}

	public MPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected MListView createRefreshableView(Context context) {
		return new MListView(context);
	}
}
