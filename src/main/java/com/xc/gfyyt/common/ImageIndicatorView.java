/*
 * A frame holding a ViewPager and, pinned bottom-center over it, a row of dot ImageViews. Pages
 * live in viewList, which is passed to the pager adapter at construction. Callers fill it with
 * addViewItem or setViewList and then call refreshLayout to rebuild the dots and go back to page
 * 0. currentIndex is package-visible, and refreshIndicator redraws the dots from it and stamps
 * refreshTime.
 */
package com.xc.gfyyt.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.xc.gfyyt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：ViewPager 翻页，底部圆点指示当前页，点击图片回调其序号
 */
public class ImageIndicatorView extends FrameLayout {

	private final ViewPager viewPager;
	private final LinearLayout indicatorLayout;
	/**
	 * Final and handed to the pager adapter, so setViewList copies into it instead of swapping it.
	 */
	private final List<View> viewList = new ArrayList<View>();

	int currentIndex = 0;
	private int totalCount = 0;
	// 最近一次翻页的时间，自动轮播据此避开用户刚翻过的页
	private long refreshTime = 0;

	final IndicatorHandler indicatorHandler;
	private IndexClickListener onItemClickListener;
	private TagMarker onItemChangeListener;

	public ImageIndicatorView(Context context) {
		this(context, null);
	}

	public ImageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		indicatorHandler = new IndicatorHandler(this);
		viewPager = new ViewPager(context);
		viewPager.setAdapter(new ImagePagerAdapter(this, viewList));
		viewPager.setOnPageChangeListener(new IndicatorPageChangeListener(this));
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		indicatorLayout = new LinearLayout(context);
		indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
		// 8 dp of padding around the dot row, e.g. 16 px at density 2.0.
		int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
		indicatorLayout.setPadding(padding, padding, padding, padding);
		addView(indicatorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	public final ViewPager getViewPager() {
		return viewPager;
	}

	public final int getCurrentIndex() {
		return currentIndex;
	}

	public final int getTotalCount() {
		return totalCount;
	}

	public final long getRefreshTime() {
		return refreshTime;
	}

	public final List<View> getViewList() {
		return viewList;
	}

	/**
	 * Only the list changes. The pager and dots stay as they were until refreshLayout runs. A null
	 * argument empties the list.
	 */
	public final void setViewList(List<View> views) {
		viewList.clear();
		if (views != null) {
			viewList.addAll(views);
		}
	}

	/**
	 * 添加一页，点击时回调该页序号
	 */
	public final void addViewItem(View view) {
		// The index is the list size at add time, so pages added after setViewList are numbered
		// after the copied ones.
		final int index = viewList.size();
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at click time, so setOnItemClickListener may be called
				// before or after pages are added.
				if (onItemClickListener != null) {
					onItemClickListener.onIndexSelected(index);
				}
			}
		});
		viewList.add(view);
	}

	public final void setOnItemClickListener(IndexClickListener listener) {
		onItemClickListener = listener;
	}

	public final void setOnItemChangeListener(TagMarker listener) {
		onItemChangeListener = listener;
	}

	/**
	 * 按当前页列表重建圆点和翻页，回到第一页
	 */
	public final void refreshLayout() {
		totalCount = viewList.size();
		indicatorLayout.removeAllViews();
		// 3 dp on each side of every dot.
		int margin = (int) (3 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < totalCount; i++) {
			ImageView dot = new ImageView(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.setMargins(margin, 0, margin, 0);
			indicatorLayout.addView(dot, lp);
		}
		// The adapter learns of the new list before the jump to page 0, which is done without
		// animation.
		viewPager.getAdapter().notifyDataSetChanged();
		currentIndex = 0;
		viewPager.setCurrentItem(0, false);
		// With no pages the dot row stays empty, and this only updates refreshTime.
		refreshIndicator();
	}

	/**
	 * 刷新圆点：当前页为高亮圆点
	 */
	public final void refreshIndicator() {
		refreshTime = System.currentTimeMillis();
		for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
			((ImageView) indicatorLayout.getChildAt(i)).setImageResource(
					i == currentIndex ? R.drawable.image_indicator_focus : R.drawable.image_indicator);
		}
	}
}
