/*
 * Clips the image to an oval taken from the view's current width and height. The result is a
 * circle only when the view is square.
 */
package com.xc.gfyyt.common;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * 圆形头像：按控件大小裁成圆
 */
public class RoundImageView extends ImageView {

	public RoundImageView(Context context) {
		super(context);
		clipToOval();
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		clipToOval();
	}

	private void clipToOval() {
		setOutlineProvider(new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				outline.setOval(0, 0, view.getWidth(), view.getHeight());
			}
		});
		// An outline alone only shapes shadows. Clipping to it makes the drawn image follow the
		// oval.
		setClipToOutline(true);
	}
}
