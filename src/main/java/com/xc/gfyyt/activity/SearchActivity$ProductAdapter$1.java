package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.vo.ProductsResult;

class SearchActivity$ProductAdapter$1 implements View.OnClickListener {
	
	private final TextView countView;
	private final LinearLayout layout;
	private final int position;
	private final ProductsResult product;
	final ProductAdapter adapter;
	private final ImageView imageView;
	private final TextView nameView;
	
	SearchActivity$ProductAdapter$1(ProductAdapter adapter, TextView countView, LinearLayout layout,
			int position, ProductsResult product,
			ImageView imageView, TextView nameView) {
		this.adapter = adapter;
		this.countView = countView;
		this.layout = layout;
		this.position = position;
		this.product = product;
		this.imageView = imageView;
		this.nameView = nameView;
	}
	
	@Override
	public void onClick(View view) {
		// 先判断是否登录
		boolean isLogined = ApplicationWeekend
				.hasSessionId(adapter.activity.context);
		// Without a session, LoginActivity opens with trunFlag 200 and no favorite request is
		// sent.
		if (!isLogined) {
			// 如果没有登录，跳转到登录页面
			Intent intent = new Intent();
			intent.setClass(adapter.activity.context,
					LoginActivity.class);
			intent.putExtra("trunFlag", 200);
			adapter.activity.startActivity(intent);
		} else {
			// countView's text is used as the current flag, where 0 means add. Non-integer text
			// makes parseInt throw NumberFormatException.
			int currentFlag = Integer
					.parseInt(this.countView.getText().toString());
			// Disabled so repeated taps cannot send duplicate requests while this one is pending.
			// It is not re-enabled here.
			this.layout.setEnabled(false);
			SearchActivity.toggleFavorite(adapter.activity, this.position,
					this.layout, currentFlag, this.product, this.imageView,
					this.nameView, this.countView);
		}
	}
	
}
