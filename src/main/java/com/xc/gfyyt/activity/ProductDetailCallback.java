/*
 * Handles the hotel product detail response. With success and data, it binds the detail to the
 * screen and requests further product info. For a session, it also calls
 * FavoriteRequest.addFavorite, whose result sets the icon, and posts a history entry when a member
 * is known. Unless noCache is set, the detail is also saved through productDao. A failed or empty
 * response shows the no-product view.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.net.HttpResponseCallback;
import com.xc.gfyyt.utils.FavoriteRequest;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.ProductHistory;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ProductDetail;

final class ProductDetailCallback extends HttpResponseCallback {
    final ProductHotelDetailActivty activity;

    ProductDetailCallback(ProductHotelDetailActivty activity, Activity context, boolean flag) {
        super(context, flag);
        this.activity = activity;
    }

    @Override
    public final void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
    }

    @Override
    public final void onSuccess(int i, String s) {
        RestResult restresult = (RestResult) JsonHelper.fromJson(s, (new ProductDetailTypeToken(this)).getType());
        // Assigned before the success check, so a failed response still overwrites productDetail,
        // possibly with null.
        activity.productDetail = (ProductDetail) restresult.getData();
        if (restresult.isSucceed() && activity.productDetail != null) {
            activity.bindProductDetail(activity.productDetail);
            activity.requestProductInfo(String.valueOf(activity.productId));
            if (ApplicationWeekend.hasSessionId(activity.context)) {
                // FavoriteStateListener turns the boolean result into the favorite icon.
                FavoriteRequest.addFavorite(activity.context, Long.toString(activity.productId), new FavoriteStateListener(activity));
                // History needs the member's uid, so it is posted only when a member object
                // exists.
                if (ApplicationWeekend.getMember() != null) {
                    ProductHistory.postHistory(activity.context, Long.toString(activity.productId), ApplicationWeekend.getMember().getYooyo_uid(), activity.productsResult);
                }
            }
            // noCache skips saving the fetched detail to the local store.
            if (!activity.noCache) {
                activity.productDao.saveDetail(activity.productDetail);
            }
        } else {
            activity.showNoProduct();
        }
        super.onSuccess(i, s);
    }
}
