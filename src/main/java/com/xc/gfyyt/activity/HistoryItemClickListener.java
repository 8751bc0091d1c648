/*
 * Opens the detail screen for a tapped browse-history item. It reads the HistoryVo at the clicked
 * position and takes its product. It picks a detail activity by the product's base type and passes
 * the product id as an int extra. Items with a missing product or id show a toast instead.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.HistoryVo;
import com.xc.gfyyt.vo.ProductsResult;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final MemberBrowseActivity activity;

    HistoryItemClickListener(MemberBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // 跳转到商品详情页
        // Jump to the merchandise details page
        if (position != 1) {
            // Clicks at position 1 do nothing. Other positions are read from the adapter and cast
            // to HistoryVo.
            HistoryVo history =
                    (HistoryVo) ((Adapter) parent.getAdapter())
                            .getItem(position);
            ProductsResult product = history.getObject();
            Long productId = null;
            if (product != null) {
                productId = product.getProduct_id();
            }
            // A null product and a product without an id both lead to the same toast.
            if (productId == null) {
                ToastUtils.showToast(activity, "本产品已下架");
            } else {
                String baseType = product.getBase_type();
                Intent intent = new Intent();
                // Route and travel open the tour screen, set and journey the package screen, and
                // hotel and sticket their own screens. Any other base type, including null, opens
                // the single-product screen. Calling equals on the literal keeps a null base type
                // safe.
                if ("route".equals(baseType) || "travel".equals(baseType)) {
                    intent.setClass(activity.context,
                            ProductTourDetailActivty.class);
                } else if ("set".equals(baseType)
                        || "journey".equals(baseType)) {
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
                // intValue narrows the Long id, so ids beyond int range would not survive the
                // extra.
                intent.putExtra("productId", productId.intValue());
                activity.startActivity(intent);
            }
        }
    }
}
