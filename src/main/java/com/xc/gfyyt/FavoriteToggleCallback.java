/*
 * Applies the server's answer to a favorite or unfavorite request for one product row.
 * wasFavorited picks the direction: nonzero removes the favorite, zero adds one. On success it
 * updates the row's icon, count and flag text, the in-memory product at position, the cached
 * product record, the favorites store and the activity's favorites list. The button is re-enabled
 * after a failed result, after success and on transport failure.
 */
package com.xc.gfyyt;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.FavoritesVo;
import com.xc.gfyyt.vo.ProductsResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏/取消收藏回调
 */
final class FavoriteToggleCallback extends HttpResponseHandler {
    final MainActivity activity;
    private final ProductsResult product;
    private final int wasFavorited;
    private final ImageView icon;
    private final TextView countView;
    /**
     * Set to "1" after favoriting and "0" after unfavoriting, mirroring the icon state.
     */
    private final TextView flagView;
    /**
     * Index into activity.products of the tapped row, used to write the new count back to that
     * item.
     */
    private final int position;
    private final LinearLayout button;
    FavoriteToggleCallback(MainActivity activity, Activity context, ProductsResult product,
                           int wasFavorited, ImageView icon, TextView countView, TextView flagView,
                           int position, LinearLayout button) {
        super(context);
        this.activity = activity;
        this.product = product;
        this.wasFavorited = wasFavorited;
        this.icon = icon;
        this.countView = countView;
        this.flagView = flagView;
        this.position = position;
        this.button = button;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        RestResult<Object> result = (RestResult<Object>) JsonHelper.fromJson(
                content, (new FavoriteResultTypeToken(this)).getType());
        if (result.isFailed()) {
            AppUtils.logLong((new StringBuilder("\u5931\u8D25\uFF1A ")).append(result.getRet_msg()).toString());
            button.setEnabled(true);
        } else {
            // The new count is derived from product.getFavorites() by one step, not from the
            // response body: 12 becomes 11 on unfavorite or 13 on favorite.
            int favorites = product.getFavorites();
            if (wasFavorited != 0) {
                ToastUtils.showToast(activity.context, "\u53D6\u6D88\u6536\u85CF\u6210\u529F");
                icon.setBackgroundResource(R.drawable.like);
                favorites--;
                countView.setText((new StringBuilder()).append(favorites).toString());
                flagView.setText("0");
                activity.products.get(position).setFavorites(favorites);
                // The cached product is looked up by product_id; when a record exists, its stored
                // count is rewritten to match the screen.
                Map searchParams = new HashMap();
                searchParams.put("product_id", product.getProduct_id());
                List caches = activity.productDao.queryByFields(searchParams);
                if (caches != null && caches.size() > 0) {
                    ProductsResult cache = (ProductsResult) caches.get(0);
                    cache.setFavorites(favorites);
                    activity.productDao.update(cache);
                }
                // The same product_id map deletes the stored favorite records for this product.
                activity.favoritesDao.deleteByFields(searchParams);
                // Only the first entry whose object_id equals the product id is removed from the
                // in-memory favorites list; the loop stops at that match.
                FavoritesVo removeItem = null;
                int index = 0;
                while (index < activity.favorites.size()) {
                    if (activity.favorites.get(index).getObject_id().longValue() == product.getProduct_id().intValue()) {
                        removeItem = activity.favorites.get(index);
                        break;
                    }
                    index++;
                }
                if (removeItem != null) {
                    activity.favorites.remove(removeItem);
                }
            } else {
                icon.setBackgroundResource(R.drawable.liked_);
                favorites++;
                countView.setText((new StringBuilder()).append(favorites).toString());
                flagView.setText("1");
                activity.products.get(position).setFavorites(favorites);
                // Builds a favorites entry of type 1 with an empty description pointing at this
                // product, so the adapter's favorited check finds it by object_id.
                FavoritesVo item = new FavoritesVo();
                item.setDescription("");
                item.setType_id(1);
                item.setObject_id(product.getProduct_id());
                item.setObject(product);
                Map searchParams = new HashMap();
                searchParams.put("product_id", product.getProduct_id());
                List caches = activity.productDao.queryByFields(searchParams);
                if (caches != null && caches.size() > 0) {
                    ProductsResult cache = (ProductsResult) caches.get(0);
                    cache.setFavorites(favorites);
                    activity.productDao.update(cache);
                }
                activity.favorites.add(item);
                activity.favoritesDao.create(item);
                ToastUtils.showToast(activity.context, "\u6536\u85CF\u6210\u529F");
            }
            button.setEnabled(true);
        }
    }
    @Override
    public void onFailure(Throwable throwable, String content) {
        // Re-enabled before delegating so a transport failure leaves the button usable for another
        // try.
        button.setEnabled(true);
        super.onFailure(throwable, content);
    }
}
