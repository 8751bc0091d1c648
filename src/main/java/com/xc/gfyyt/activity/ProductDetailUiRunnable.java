/*
 * Runs on the UI thread after the detail loads and first binds the product to the views. With a
 * session it asks for the favorite state, and RightButtonCallback sets the icon; when a member is
 * known it also records a browsing-history entry. The detail is then cached through the DAO unless
 * noCache is set.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.utils.FavoriteRequest;
import com.xc.gfyyt.utils.ProductHistory;

final class ProductDetailUiRunnable implements Runnable {
    final ProductDetailHttpCallback owner;

    ProductDetailUiRunnable(ProductDetailHttpCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        // A null detail skips every step, including caching.
        if (this.owner.activity.productDetail != null) {
            this.owner.activity.bindProduct(this.owner.activity.productDetail);
            if (ApplicationWeekend.hasSessionId(this.owner.activity.context)) {
                FavoriteRequest.addFavorite(this.owner.activity.context, Long.toString(this.owner.activity.productId), new RightButtonCallback(this.owner.activity));
                if (ApplicationWeekend.getMember() != null) {
                    ProductHistory.postHistory(this.owner.activity.context, Long.toString(this.owner.activity.productId), ApplicationWeekend.getMember().getYooyo_uid(), this.owner.activity.productsResult);
                }
            }
            if (!this.owner.activity.noCache) {
                this.owner.activity.productDao.saveDetail(this.owner.activity.productDetail);
            }
        }
    }
}
