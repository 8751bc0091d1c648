/*
 * Builds a full-screen popup listing show sessions as radio buttons labeled begin-end, checking
 * the one whose label matches current. Each button gets its own confirm listener, which carries
 * the callback, the label and that session. The transparent background and focusable setting let
 * the window take touches and keys. Touches on the content view go to a dismiss listener.
 */
package com.xc.gfyyt.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.xc.gfyyt.R;
import com.xc.gfyyt.vo.CircusDataResult;

import java.util.List;

/**
 * 马戏场次选择窗口：每个场次一个单选项（开始-结束），点选即回调并关闭；
 * 点到场次面板上方的空白处关闭窗口
 */
public class CircusPopupWindow extends PopupWindow {

	View contentView;

	public CircusPopupWindow(Context context, List<CircusDataResult> results, CircusDataCallback callback,
			CircusDataResult current) {
		super(context);
		contentView = View.inflate(context, R.layout.window_show_time, null);
		RadioGroup group = (RadioGroup) contentView.findViewById(R.id.rg_show);
		// A null current gives a null key, which equals no label, so nothing starts checked.
		// Sessions are matched by label text, not by object.
		String currentKey = current == null ? null : current.getBegin() + "-" + current.getEnd();
		for (CircusDataResult result : results) {
			String key = result.getBegin() + "-" + result.getEnd();
			RadioButton button = new RadioButton(context);
			button.setText(key);
			button.setChecked(key.equals(currentKey));
			button.setOnClickListener(new CircusPopupConfirmListener(this, callback, key, result));
			group.addView(button, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		contentView.setOnTouchListener(new DismissTouchListener(this));
	}
}
