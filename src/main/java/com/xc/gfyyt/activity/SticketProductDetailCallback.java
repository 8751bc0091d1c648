/*
 * Handles the product detail reply for the ticket detail screen. When the result succeeds with
 * data, the detail is applied to the screen. With a stored session it also calls
 * FavoriteRequest.addFavorite, whose boolean result sets the star icon through
 * TicketFavoriteStateListener, and it posts a history entry when a member is known. Unless noCache
 * is set, the detail is saved through productDao. A failed result or a null payload shows the
 * no-product view.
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

final class SticketProductDetailCallback extends HttpResponseHandler {
    final ProductSticketDetailActivty activity;

    SticketProductDetailCallback(ProductSticketDetailActivty activity, Activity context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, String response) {
        RestResult restResult = (RestResult) JsonHelper.fromJson(response, new SticketProductDetailTypeToken(this).getType());
        // productDetail is assigned before the success check, so after a failed reply it holds
        // whatever that reply's payload parsed to.
        this.activity.productDetail = ((ProductDetail) restResult.getData());
        if ((restResult.isSucceed()) && (this.activity.productDetail != null)) {
            ProductSticketDetailActivty.applyProductDetail(this.activity, this.activity.productDetail);
            if (ApplicationWeekend.hasSessionId(this.activity.context)) {
                FavoriteRequest.addFavorite(this.activity.context, Long.toString(this.activity.productId), new TicketFavoriteStateListener(this.activity));
                // Posting history needs the member's uid, so it happens only when a member is
                // held.
                if (ApplicationWeekend.getMember() != null) {
                    ProductHistory.postHistory(this.activity.context, Long.toString(this.activity.productId), ApplicationWeekend.getMember().getYooyo_uid(), this.activity.productsResult);
                }
            }
            if (!this.activity.noCache) {
                this.activity.productDao.saveDetail(this.activity.productDetail);
            }
        } else {
            ProductSticketDetailActivty.showNoProduct(this.activity);
        }

        super.onSuccess(statusCode, response);
    }

    @Override
    public final void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }
}
