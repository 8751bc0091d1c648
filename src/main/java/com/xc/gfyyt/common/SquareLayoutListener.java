/*
 * Makes a HotelNumView square after its first layout by setting both its width and its height to
 * the larger of its laid-out sides.
 */
package com.xc.gfyyt.common;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class SquareLayoutListener
	implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

	final HotelNumView owner;

	SquareLayoutListener(HotelNumView counterview)
	{
		super();
		owner = counterview;
	}

	@SuppressWarnings("deprecation")
	public final void onGlobalLayout()
	{
		// The listener is removed first, so the layout pass that setLayoutParams triggers does not
		// run it again.
		owner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		android.view.ViewGroup.LayoutParams params = owner.getLayoutParams();
		int i = Math.max(owner.getHeight(), owner.getWidth());
		params.height = i;
		params.width = i;
		owner.setLayoutParams(params);
	}
}
