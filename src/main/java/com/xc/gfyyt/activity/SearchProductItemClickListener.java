/*
 * Opens the detail screen for a tapped product in the search results. The product's base type
 * picks the activity, and the product id is passed as an int extra named productId.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.xc.gfyyt.vo.ProductsResult;

final class SearchProductItemClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity activity;

	SearchProductItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the adapter, so any offset of the list's rows is handled there.
		ProductsResult product = (ProductsResult) parent.getAdapter().getItem(position);
		// 获取产品id
		Long product_id = product.getProduct_id();
		// 产品id可空
		if (product_id != null) {
			// A product without an id opens nothing.
			String base_type = product.getBase_type();

			Intent intent = new Intent();
			// Comparing with the literal first makes a null base type fall through to the
			// single-product screen instead of throwing.
			if ("route".equals(base_type)) {
				intent.setClass(activity.context, ProductTourDetailActivty.class);
			} else if ("set".equals(base_type)
					|| "journey".equals(base_type)
					|| "travel".equals(base_type)) {
				intent.setClass(activity.context, ProductPackageDetailActivty.class);
			} else if ("hotel".equals(base_type)) {
				intent.setClass(activity.context, ProductHotelDetailActivty.class);
			} else if ("sticket".equals(base_type)) {
				intent.setClass(activity.context, ProductSticketDetailActivty.class);
			} else {
				// 单品
				intent.setClass(activity.context, ProductSingleDetailActivty.class);
			}
			// The long id is narrowed to an int, so ids beyond the int range would change value.
			intent.putExtra("productId", product_id.intValue());
			activity.startActivity(intent);
		}
	}

}
