/*
 * Loads a product's details into ProductTourDetailActivty. The base onSuccess runs first, and a
 * parsed detail is then stored and bound. When a session exists, FavoriteRequest.addFavorite is
 * called with a TourFavoriteIconCallback that sets the right button, and a logged-in member's view
 * is posted to history. The detail is also saved through productDao unless noCache is set.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.FavoriteRequest;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.ProductHistory;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ProductDetail;

final class TourProductDetailCallback extends HttpResponseHandler {

    final ProductTourDetailActivty activity;

    TourProductDetailCallback(ProductTourDetailActivty activity, Activity context, boolean flag) {
        super(context, flag);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        RestResult<ProductDetail> restResult = (RestResult<ProductDetail>)
                JsonHelper.fromJson(content, new TourProductDetailTypeToken(this).getType());
        // A failed result shows the off-shelf view, and nothing is bound or
        // cached.
        if (restResult.isFailed()) {
            this.activity.showProductOffShelf();
        } else {
            this.activity.productDetail = restResult.getData();
            // A successful reply with null data does nothing further: no binding, no request and
            // no cache write.
            if (this.activity.productDetail != null) {
                this.activity.bindProductDetail(this.activity.productDetail);
                // Without a session, neither the favorite nor the history request is made. With a
                // session but no member, only the favorite request goes out.
                if (ApplicationWeekend.hasSessionId(this.activity.context)) {
                    String str = Long.toString(this.activity.productId);
                    TourFavoriteIconCallback rightButtonCallback = new TourFavoriteIconCallback(this.activity);
                    FavoriteRequest.addFavorite(this.activity.context, str, rightButtonCallback);
                    if (ApplicationWeekend.getMember() != null) {
                        String productId = Long.toString(this.activity.productId);
                        String yooyoUid = ApplicationWeekend.getMember().getYooyo_uid();
                        ProductHistory.postHistory(this.activity.context, productId, yooyoUid, this.activity.productsResult);
                    }
                }
                // Caching does not depend on the session checks above.
                if (!this.activity.noCache) {
                    this.activity.productDao.saveDetail(this.activity.productDetail);
                }
            }
        }
    }

    @Override
    public final void onFailure(Throwable e, String content) {
        super.onFailure(e, content);
    }
}
