package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.vo.ProductsResult;

/**
 * Adds or removes a product from favorites when its row's favorite control is tapped.
 */
class GridContentActivity$ProductAdapter$1 implements View.OnClickListener  { 

	final ProductGridAdapter adapter;
	private final ImageView imageView;
	private final TextView favoriteText;
	private final ProductsResult product;
	private final int position;
	private final LinearLayout layout;
	private final TextView countText;

	GridContentActivity$ProductAdapter$1(ProductGridAdapter adapter, TextView countText, LinearLayout layout, int position, ProductsResult product, ImageView imageView, TextView favoriteText)
    { 
		this.adapter = adapter; 
		this.countText = countText;
		this.layout = layout;
		this.position = position;
		this.product = product;
		this.imageView = imageView;
		this.favoriteText = favoriteText;
    }

	@Override public void onClick(View v) {
		// Without a session, opens login with trunFlag 200 and sends no request.
		if (!ApplicationWeekend.hasSessionId(this.adapter.activity.context)) {
			Intent intent = new Intent();
			intent.setClass(this.adapter.activity.context, LoginActivity.class);
			intent.putExtra("trunFlag", 200);
			adapter.activity.startActivity(intent);
			return;
		}
		
		// The count shown decides the action: 0 adds, anything else deletes. parseInt throws if
		// the text is not an integer.
		int isDeleteValue = Integer.parseInt(this.countText.getText().toString());
		
		// Blocks repeat taps while the request is pending. The layout is passed to
		// FavoriteCallback.
		this.layout.setEnabled(false);
					
		GridContentActivity activity = this.adapter.activity;
		RequestParams params = new RequestParams(false);
		params.put("object_id", Long.toString(this.product.getProduct_id()));
		params.put("yooyo_sessid",ApplicationWeekend.getSessionId(activity.context));
		params.put("type_id", "1");
		if (isDeleteValue == 0) {
			// The description is sent only when adding.
			params.put("description", "");
		}

		HttpClient.post(activity,(isDeleteValue == 0 ? ApiConfig.favoritesAddUrl : ApiConfig.favoritesDeleteUrl), params,
				new FavoriteCallback(activity,activity, this.product, isDeleteValue, this.imageView, this.favoriteText, this.countText, this.position, this.layout));
		
	}
}
