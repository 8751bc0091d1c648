/*
 * Opens the detail screen for a tapped product. The product is read from the adapter at the
 * clicked position, and its base_type picks the target. "route" opens the tour screen. "set",
 * "journey" and "travel" open the package screen. "hotel" and "sticket" have their own screens,
 * and any other value, including null, opens the single screen. A product with a null id opens
 * nothing.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.xc.gfyyt.vo.ProductsResult;

final class ProductItemClickListener implements AdapterView.OnItemClickListener{
    
    final GridContentActivity activity;
    
    ProductItemClickListener(GridContentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        ProductsResult product = (ProductsResult) parent
                .getAdapter().getItem(position);
        Long productId = product.getProduct_id();
        if (productId != null) {
            String baseType = product.getBase_type();
            Intent intent = new Intent();
            if ("route".equals(baseType)) {
                intent.setClass(activity.context,
                        ProductTourDetailActivty.class);
            } else if ("set".equals(baseType)
                    || "journey".equals(baseType)
                    || "travel".equals(baseType)) {
                intent.setClass(activity.context,
                        ProductPackageDetailActivty.class);
            } else if ("hotel".equals(baseType)) {
                intent.setClass(activity.context,
                        ProductHotelDetailActivty.class);
            } else if ("sticket".equals(baseType)) {
                intent.setClass(activity.context,
                        ProductSticketDetailActivty.class);
            } else {
                intent.setClass(activity.context,
                        ProductSingleDetailActivty.class);
            }
            // The Long id is narrowed to int, so the extra is an int extra, not a long one.
            intent.putExtra("productId", productId.intValue());
            activity.startActivity(intent);
        }
    }
}
