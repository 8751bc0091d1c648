/*
 * Vertical LinearLayout holding a header label, the list built by the subclass, and a footer
 * label. onInterceptTouchEvent claims a vertical drag only once it passes the touch slop, while
 * the list sits at its top for a downward drag or its bottom for an upward one, and only if the
 * mode allows that direction. onTouchEvent then shows pull or release text, and on ACTION_UP
 * beyond releaseDistance it calls pullDown or pullUp. The refreshing flag blocks new drags and
 * pulls until onRefreshComplete clears it.
 */
package com.xc.gfyyt.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.xc.gfyyt.R;

/**
 * 下拉刷新/上拉加载容器：头部提示、列表、尾部提示竖向排列。
 * 列表到顶再下拉（或到底再上拉）超过一定距离松开即刷新，刷新中不再响应拖动，
 * 直到调用 onRefreshComplete。pullDown/pullUp 可直接触发刷新。
 */
public abstract class PullToRefreshBase<T extends AbsListView> extends LinearLayout {

	public enum Mode {
		/** 只允许下拉刷新 */
		PULL_FROM_START,
		/** 只允许上拉加载 */
		PULL_FROM_END,
		/** 上下都允许 */
		BOTH;

		/**
		 * BOTH allows both directions. PULL_FROM_START forbids pulling up and PULL_FROM_END
		 * forbids pulling down.
		 */
		final boolean permitsPullDown() {
			return this != PULL_FROM_END;
		}

		final boolean permitsPullUp() {
			return this != PULL_FROM_START;
		}
	}

	private final T refreshableView;
	private final TextView headerView;
	private final TextView footerView;
	private final int touchSlop;
	// 松开即刷新的拖动距离
	private final int releaseDistance;

	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> onRefreshListener;
	private PullDownUpListener<T> pullDownUpListener;
	private boolean refreshing = false;

	private float downY;
	private boolean dragging = false;
	private boolean draggingDown;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 60 dp in pixels: at density 2.0 a drag must go past 120 px before releasing refreshes.
		releaseDistance = (int) (60 * context.getResources().getDisplayMetrics().density);

		headerView = createLabel(context);
		footerView = createLabel(context);
		// Called from this constructor, so a subclass's own fields are not yet initialized when it
		// runs.
		refreshableView = createRefreshableView(context);
		refreshableView.setId(android.R.id.list);
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Height 0 with weight 1 lets the list take all the space the visible labels leave.
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	protected abstract T createRefreshableView(Context context);

	private static TextView createLabel(Context context) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		label.setPadding(0, padding, 0, padding);
		label.setVisibility(View.GONE);
		return label;
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	/**
	 * Overload with a different listener type. Both listeners can be set, and both are notified.
	 */
	public final void setOnRefreshListener(PullDownUpListener<T> listener) {
		pullDownUpListener = listener;
	}

	/**
	 * 是否允许列表越界回弹
	 */
	public final void setPullToRefreshOverScrollEnabled(boolean enabled) {
		// OVER_SCROLL_IF_CONTENT_SCROLLS allows the over-scroll effect only when the content is
		// taller than the list.
		refreshableView.setOverScrollMode(enabled ? View.OVER_SCROLL_IF_CONTENT_SCROLLS : View.OVER_SCROLL_NEVER);
	}

	public void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		refreshableView.setOnItemClickListener(listener);
	}

	public void setEmptyView(View emptyView) {
		refreshableView.setEmptyView(emptyView);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		refreshableView.setOnScrollListener(listener);
	}

	/**
	 * 下拉刷新：模式允许且不在刷新中时，显示刷新提示并通知监听
	 */
	public final void pullDown() {
		// A second pull while refreshing is ignored, so the listeners are not called twice before
		// onRefreshComplete.
		if (refreshing || !mode.permitsPullDown()) {
			return;
		}
		refreshing = true;
		showLabel(headerView, R.string.pull_to_refresh_refreshing_label);
		if (onRefreshListener != null) {
			// The undirected listener runs first, then the directional one.
			onRefreshListener.onRefresh(this);
		}
		if (pullDownUpListener != null) {
			pullDownUpListener.onPullDownToRefresh();
		}
	}

	/**
	 * 上拉加载更多：模式允许且不在刷新中时，显示加载提示并通知监听
	 */
	public final void pullUp() {
		if (refreshing || !mode.permitsPullUp()) {
			return;
		}
		refreshing = true;
		showLabel(footerView, R.string.pull_to_refresh_footer_refreshing_label);
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		}
		if (pullDownUpListener != null) {
			pullDownUpListener.onPullUpToRefresh();
		}
	}

	/**
	 * 刷新结束，隐藏提示，可以再次拖动刷新
	 */
	public final void onRefreshComplete() {
		// Must be called after each refresh, or every later drag and pull is ignored.
		refreshing = false;
		headerView.setVisibility(View.GONE);
		footerView.setVisibility(View.GONE);
	}

	private static void showLabel(TextView label, int textId) {
		label.setText(textId);
		label.setVisibility(View.VISIBLE);
	}

	// 列表是否已到顶
	private boolean isReadyForPullStart() {
		// An empty list counts as both top and bottom, so either pull can start.
		if (refreshableView.getCount() == 0) {
			return true;
		}
		View first = refreshableView.getChildAt(0);
		// At the top when item 0 is first visible and its view starts at or below the top padding.
		// A first row that is partly scrolled out fails this check.
		return refreshableView.getFirstVisiblePosition() == 0
				&& (first == null || first.getTop() >= refreshableView.getPaddingTop());
	}

	// 列表是否已到底
	private boolean isReadyForPullEnd() {
		int count = refreshableView.getCount();
		if (count == 0) {
			return true;
		}
		View last = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
		// At the bottom when the last adapter item is visible and its view ends within the bottom
		// padding.
		return refreshableView.getLastVisiblePosition() == count - 1
				&& (last == null || last.getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Start of the gesture; both handlers measure distance from here.
			downY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - downY;
			// Decided once per gesture. If touchSlop were 16 px, a 10 px move stays with the list,
			// while 20 px down at the top starts a drag.
			if (!dragging && !refreshing && Math.abs(dy) > touchSlop) {
				if (dy > 0 && mode.permitsPullDown() && isReadyForPullStart()) {
					dragging = true;
					draggingDown = true;
				} else if (dy < 0 && mode.permitsPullUp() && isReadyForPullEnd()) {
					dragging = true;
					draggingDown = false;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		// Returning true takes the remaining events from the list, so they arrive in onTouchEvent.
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging) {
			return false;
		}
		// Absolute value, so an upward drag is measured the same way as a downward one.
		float distance = Math.abs(ev.getY() - downY);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (draggingDown) {
				// Switches to the release text once the drag passes releaseDistance, the same
				// distance ACTION_UP checks.
				showLabel(headerView, distance > releaseDistance ? R.string.pull_to_refresh_release_label
						: R.string.pull_to_refresh_pull_label);
			} else {
				showLabel(footerView, distance > releaseDistance ? R.string.pull_to_refresh_footer_release_label
						: R.string.pull_to_refresh_footer_pull_label);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			headerView.setVisibility(View.GONE);
			footerView.setVisibility(View.GONE);
			// Only a real release past the distance refreshes, while ACTION_CANCEL just hides the
			// labels. The labels are hidden first, and pullDown or pullUp then shows its
			// refreshing text again.
			if (ev.getAction() == MotionEvent.ACTION_UP && distance > releaseDistance) {
				if (draggingDown) {
					pullDown();
				} else {
					pullUp();
				}
			}
			break;
		}
		return true;
	}
}
