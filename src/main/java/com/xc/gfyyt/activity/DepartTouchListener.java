/*
 * Marks a departure place as chosen when its row is pressed. On ACTION_DOWN it passes the row's
 * DepartResult to the activity's setSelectedDepart. It then clears the icon on every row in the
 * adapter's iconViews and sets the check drawable on this row's icon. Returning false leaves the
 * event unconsumed, so the later touch actions still go to the list.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.vo.DepartResult;

final class DepartTouchListener implements
		View.OnTouchListener {

	final DepartAdapter adapter;
	private final DepartResult departResult;
	private final DepartViewHolder holder;
	
	DepartTouchListener(DepartAdapter adapter, final DepartResult result, final DepartViewHolder holder) {
		this.adapter = adapter;
		this.departResult = result;
		this.holder = holder;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.adapter.activity.setSelectedDepart(
					this.departResult);
			for (int i = 0; i < this.adapter.iconViews.size(); i++) {
				ImageView iconView = this.adapter.iconViews.get(i);
				iconView.setImageDrawable(null);
			}
			this.holder.icon
					.setImageResource(R.drawable.ic_forward_dispatch_check);
			break;
		}
		return false;
	}
}
