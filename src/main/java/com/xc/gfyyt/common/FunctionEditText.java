/*
 * A single-line EditText that shows a search action on the keyboard and runs the Refreshable from
 * setFunc. With no func set, both keys fall back to normal EditText handling.
 */
package com.xc.gfyyt.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * 搜索输入框：按键盘上的搜索键或回车时执行设置的动作
 */
public class FunctionEditText extends EditText {

	private Refreshable func;

	public FunctionEditText(Context context) {
		super(context);
		setSingleLine(true);
		setImeOptions(EditorInfo.IME_ACTION_SEARCH);
	}

	public FunctionEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
		setImeOptions(EditorInfo.IME_ACTION_SEARCH);
	}

	public void setFunc(Refreshable func) {
		this.func = func;
	}

	@Override
	public void onEditorAction(int actionCode) {
		// Only the search action is taken over, skipping the default handling. Other actions go to
		// EditText.
		if (actionCode == EditorInfo.IME_ACTION_SEARCH && func != null) {
			func.onRefresh();
			return;
		}
		super.onEditorAction(actionCode);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Returning true marks the Enter release as handled, so the superclass does not also act
		// on it.
		if (keyCode == KeyEvent.KEYCODE_ENTER && func != null) {
			func.onRefresh();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
