/*
 * Opens the detail screen for a tapped product, choosing the screen by its base_type and passing
 * the product id and list position. The position is stored on the activity before the item lookup,
 * and the screen starts with request code 103, so its result returns to the activity's
 * onActivityResult.
 */
package com.xc.gfyyt;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.xc.gfyyt.activity.ProductHotelDetailActivty;
import com.xc.gfyyt.activity.ProductPackageDetailActivty;
import com.xc.gfyyt.activity.ProductSingleDetailActivty;
import com.xc.gfyyt.activity.ProductSticketDetailActivty;
import com.xc.gfyyt.activity.ProductTourDetailActivty;
import com.xc.gfyyt.vo.ProductsResult;

/**
 * 商品列表项点击监听，按 base_type 跳转到对应详情页
 */
final class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;
    ProductItemClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.pendingPosition = position;
        ProductsResult item = (ProductsResult) ((Adapter) parent.getAdapter()).getItem(position);
        // Nothing starts when the item or its product id is null, but pendingPosition has already
        // been updated.
        if (item != null) {
            Long productId = item.getProduct_id();
            if (productId != null) {
                String baseType = item.getBase_type();
                Intent intent = new Intent();
                // Route, set, journey, travel, hotel and sticket types map to their own screens;
                // any other or null type falls back to the single-product screen.
                if ("route".equals(baseType)) {
                    intent.setClass(activity.context, ProductTourDetailActivty.class);
                } else if ("set".equals(baseType) || "journey".equals(baseType) || "travel".equals(baseType)) {
                    intent.setClass(activity.context, ProductPackageDetailActivty.class);
                } else if ("hotel".equals(baseType)) {
                    intent.setClass(activity.context, ProductHotelDetailActivty.class);
                } else if ("sticket".equals(baseType)) {
                    intent.setClass(activity.context, ProductSticketDetailActivty.class);
                } else {
                    intent.setClass(activity.context, ProductSingleDetailActivty.class);
                }
                // The id is sent as an int, narrowed from the Long.
                intent.putExtra("productId", productId.intValue());
                intent.putExtra("position", activity.pendingPosition);
                activity.startActivityForResult(intent, 103);
            }
        }
    }
}
