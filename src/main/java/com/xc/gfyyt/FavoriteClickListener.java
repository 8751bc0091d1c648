/*
 * Toggles a product's favourite state from a list row. A visitor without a session is sent to
 * LoginActivity. Otherwise an add or delete request is posted, and FavoriteToggleCallback receives
 * the old state and the row's views. The current state is read from countView's text, so that view
 * must hold an integer.
 */
package com.xc.gfyyt;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.activity.LoginActivity;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.vo.ProductsResult;

class FavoriteClickListener implements View.OnClickListener {

	final ProductAdapter adapter;
	private final TextView countView;
	private final LinearLayout layout;
	private final int position;
	private final ProductsResult product;
	private final ImageView icon;
	private final TextView flagView;

	FavoriteClickListener(ProductAdapter adapter, TextView countView, LinearLayout layout, int position,
			ProductsResult product, ImageView icon, TextView flagView) {
		this.adapter = adapter;
		this.countView = countView;
		this.layout = layout;
		this.position = position;
		this.product = product;
		this.icon = icon;
		this.flagView = flagView;
	}

	@Override
	public void onClick(View v) {
		//判断是否登录
		if (!ApplicationWeekend.hasSessionId(adapter.activity.context)) {
			Intent intent = new Intent();
			// 没有登录则先登录
			intent.setClass(adapter.activity.context, LoginActivity.class);
			intent.putExtra("trunFlag", 200);
			adapter.activity.startActivity(intent);
		} else {
			// countView holds the state as text: 0 means not yet a favourite, and any other number
			// means it is; non-numeric text throws NumberFormatException.
			int isLiked = Integer.parseInt(countView.getText().toString());
			// Disabling the row's button blocks a second toggle while this request is pending; the
			// layout is handed on to the callback.
			layout.setEnabled(false);
			//加入收藏夹和取消收藏
			MainActivity activity = adapter.activity;
			RequestParams params = new RequestParams(false);
			params.put("object_id", Long.toString(product.getProduct_id()));
			params.put("yooyo_sessid", ApplicationWeekend.getSessionId(activity.context));
			params.put("type_id", "1");
			// Only the add request carries an empty description; delete sends just the object id,
			// session and type.
			if (isLiked == 0) {
				params.put("description", "");
			}
			// Example: text "0" posts to favoritesAddUrl and text "1" to favoritesDeleteUrl, and
			// the callback gets that old value as isLiked.
			HttpClient.post(activity, isLiked == 0 ? ApiConfig.favoritesAddUrl : ApiConfig.favoritesDeleteUrl,
					params, new FavoriteToggleCallback(activity, activity, product, isLiked, icon, flagView,
							countView, position, layout));
		}
	}
}
