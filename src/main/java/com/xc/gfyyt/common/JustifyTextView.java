/*
 * Both constructors switch to inter-word justification, which widens the spaces so full lines
 * reach both edges.
 */
package com.xc.gfyyt.common;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 两端对齐的文本
 */
public class JustifyTextView extends TextView {

	public JustifyTextView(Context context) {
		super(context);
		setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
	}

	public JustifyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
	}
}
