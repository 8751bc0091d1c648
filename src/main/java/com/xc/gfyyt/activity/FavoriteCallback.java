/*
 * Applies the result of adding or removing a product favorite to the screen and to local storage.
 * A nonzero newState takes the removal path and zero takes the add path. The new count comes from
 * the product's stored favorites count, plus or minus one. That count goes to the count view, the
 * activity's products entry, and the first productDao row with the same product_id. Removal also
 * deletes matching history rows and drops the entry from the activity's favorites. Adding builds a
 * FavoritesVo and stores it in both.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.R;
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

final class FavoriteCallback extends HttpResponseHandler {

    /**
     * Any value other than 0 means the request removed a favorite. For example, favorites 5 with
     * newState 1 becomes 4, and the flag text becomes "0".
     */
    private final int newState;
	final GridContentActivity activity;
    private final ProductsResult product;
	private final ImageView icon;
	private final TextView countText;
	private final TextView flagText;
	private final int position;
	/**
	 * Every path in this callback enables this layout again: a failed result, a completed success
	 * and a transport failure.
	 */
	private final LinearLayout layout;

	FavoriteCallback(GridContentActivity activity, Activity context, ProductsResult result, int flag, ImageView icon,
			TextView countText, TextView flagText, int position, LinearLayout layout) {
		super(context);
		this.activity = activity;
		this.product = result;
		this.newState = flag;
		this.icon = icon;
		this.countText = countText;
		this.flagText = flagText;
		this.position = position;
		this.layout = layout;
	}

	@Override
	public final void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
		RestResult<Object> ret = JsonHelper.fromJson(content,
				new FavoriteTypeToken(this).getType());
		if (ret.isFailed()) {
			AppUtils.logLong("失败： " + ret.getRet_msg());
			layout.setEnabled(true);
			return;
		}
		int favorites = product.getFavorites();
		if (this.newState != 0) {
			ToastUtils.showToast(this.activity.context, "删除收藏成功");
			icon.setBackgroundResource(R.drawable.ic_favorites_normal);
			favorites--;
			countText.setText(favorites + "");
			flagText.setText(0 + "");
			// Keeps the activity's in-memory product at this position in step with the displayed
			// count.
			this.activity.products.get(position).setFavorites(favorites);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("product_id", this.product.getProduct_id());
			List<ProductsResult> list = this.activity.productDao.queryByFields(params);
			// Only the first stored row for this product_id is updated. If no row exists, the
			// local table is left unchanged.
			if (list != null && list.size() > 0) {
				ProductsResult result = list.get(0);
				result.setFavorites(favorites);
				this.activity.productDao.update(result);
			}
			activity.historyDao.deleteByFields(params);
			FavoritesVo favorite = null;
			// Only the first favorite whose object_id matches the product id is removed.
			for (int i = 0; i < this.activity.favorites.size(); i++) {
				if (this.activity.favorites.get(i).getObject_id().longValue() == this.product
						.getProduct_id().intValue()) {
					favorite = this.activity.favorites.get(i);
					break;
				}
	 		}
			if (favorite != null) {
				this.activity.favorites.remove(favorite);
			}
		} else {
			icon.setBackgroundResource(R.drawable.ic_favorites_active);
			favorites++;
			countText.setText(favorites + "");
			flagText.setText(1 + "");
			this.activity.products.get(position).setFavorites(favorites);
			FavoritesVo favorite = new FavoritesVo();
			favorite.setDescription("");
			// New favorites are stored with type_id 1, an empty description and the product itself
			// as the object.
			favorite.setType_id(1);
			favorite.setObject_id(product.getProduct_id());
			favorite.setObject(product);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("product_id", this.product.getProduct_id());
			List<ProductsResult> list = this.activity.productDao.queryByFields(params);
			if (list != null && list.size() > 0) {
				ProductsResult result = list.get(0);
				result.setFavorites(favorites);
				this.activity.productDao.update(result);
			}
			this.activity.favorites.add(favorite);
			this.activity.historyDao.create(favorite);
			ToastUtils.showToast(this.activity.context, "收藏成功");
		}
		layout.setEnabled(true);
	}

	@Override
	public final void onFailure(Throwable exception, String content) {
		layout.setEnabled(true);
		super.onFailure(exception, content);
	}

}
