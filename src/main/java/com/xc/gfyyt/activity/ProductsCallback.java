package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;

final class ProductsCallback extends HttpResponseHandler {

	final GridContentActivity activity;
	
	ProductsCallback(GridContentActivity activity, Activity context) {
		super(context, true, true);
		this.activity = activity;
	}
	
	@Override
	public final void onFinish() {
		super.onFinish();
	}
	
	@Override
	public final void onSuccess(int statusCode, String content) {
		// Null bodies are dropped. Parsing is left to handleProductsResponse.
		if (content != null) {
			GridContentActivity.handleProductsResponse(this.activity, content);
		}
	}
	
	@Override
	public final void onFailure(Throwable exception) {
		// After the base failure handling, the list view gets the same onRefreshComplete() call used in
		// GridDelayedRunnable.
		super.onFailure(exception);
		this.activity.listView.onRefreshComplete();
	}
	
}
