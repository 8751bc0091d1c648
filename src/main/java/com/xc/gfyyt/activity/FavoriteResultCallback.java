/*
 * Handles the server reply to a favourite or unfavourite request for one product row shown in
 * SearchActivity. On success it flips that row's icon, count text and flag text, then moves the
 * favourite count by one in three places: the activity's productList entry at the row position,
 * the stored product record found through productDao, and the favourite set kept both in
 * favoritesList and through favoritesDao. The caller passes in the row's views and its button; the
 * button is re-enabled on a failed result, after a success, and in onFailure.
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

/**
 * 收藏/取消收藏请求的回调
 */
final class FavoriteResultCallback extends HttpResponseHandler {
	/** 产品信息 */
	private final ProductsResult product;
	private final ImageView favoriteIcon;
	private final TextView favoriteCountView;
	private final TextView favoriteFlagView;
	/** 位置 */
	private final int position;
	/** 按钮 */
	private final LinearLayout favoriteButton;

	/**
	 * Holds the favourite state before the request: any nonzero value means the product was a
	 * favourite, so success removes it; zero means success adds it.
	 */
	private final int wasFavorite;

	final SearchActivity searchActivity;

	FavoriteResultCallback(SearchActivity msgActivity, final Activity activity, final ProductsResult product,
			int wasFavorite, final ImageView favoriteIcon, final TextView favoriteCountView, TextView favoriteFlagView,
			final int position, LinearLayout favoriteButton) {
		super(activity);
		this.searchActivity = msgActivity;
		this.product = product;
		this.wasFavorite = wasFavorite;
		this.favoriteIcon = favoriteIcon;
		this.favoriteCountView = favoriteCountView;
		this.favoriteFlagView = favoriteFlagView;
		this.position = position;
		this.favoriteButton = favoriteButton;
	}

	@Override
	public final void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
		// The reply is parsed only so isFailed and the message can be checked; its data part is
		// never read.
		RestResult result = (RestResult) JsonHelper.fromJson(content, new FavoriteResultType(this).getType());
		if (result.isFailed()) {
			AppUtils.logLong("失败： " + result.getRet_msg());
			// On a failed result no view, list or stored record changes, so the row still shows
			// its earlier state.
			favoriteButton.setEnabled(true);
		} else {

			// The new count comes from the product object captured when the request was made. For
			// example, a count of 5 becomes 4 after removal, or 6 after adding.
			int obj_favorites_count = product.getFavorites();

			// 如果已经是收藏的，要取消
			if (wasFavorite != 0) {
				ToastUtils.showToast(searchActivity.context, "删除收藏成功");
				favoriteIcon.setBackgroundResource(R.drawable.icon_product_favorite);
				favoriteCountView.setText(new StringBuilder(String.valueOf(obj_favorites_count - 1)).toString());
				// The flag text "0" or "1" records the row's new state on the view itself.
				favoriteFlagView.setText("0");
				// 更新列表中的收藏数量
				searchActivity.productList.get(position).setFavorites(obj_favorites_count - 1);

				Map<String, Object> productParams = new HashMap<String, Object>();
				productParams.put("product_id", product.getProduct_id());
				// Only the first stored product with this id is updated. If none is found, the
				// on-screen count still changes.
				List<ProductsResult> productList = searchActivity.productDao.queryByFields(productParams);
				if (productList != null && productList.size() > 0) {
					ProductsResult productvo = productList.get(0);
					productvo.setFavorites(obj_favorites_count - 1);
					searchActivity.productDao.update(productvo);
				}

				Map<String, Object> favoriteParams = new HashMap<String, Object>();
				favoriteParams.put("product_id", product.getProduct_id());
				searchActivity.favoritesDao.deleteByFields(favoriteParams);
				// 从收藏列表中移除
				FavoritesVo favoritesVo = null;
				// Finds the first favourite whose object id equals the product id and removes only
				// that one from the in-memory list; the DAO delete above uses product_id as its
				// field.
				for (int index = 0; index < searchActivity.favoritesList.size(); index++) {
					if (searchActivity.favoritesList.get(index).getObject_id().longValue() == product.getProduct_id()
							.intValue()) {
						favoritesVo = searchActivity.favoritesList.get(index);
						break;
					}
				}
				if (favoritesVo != null) {
					searchActivity.favoritesList.remove(favoritesVo);
				}
			} else {
				// 收藏在显示的数量+1
				favoriteIcon.setBackgroundResource(R.drawable.icon_file_collection);
				favoriteCountView.setText(new StringBuilder(String.valueOf(obj_favorites_count + 1)).toString());
				favoriteFlagView.setText("1");
				// 更新列表中的收藏数量
				searchActivity.productList.get(position).setFavorites(obj_favorites_count + 1);

				// Type id 1 is the one this code sets for a product favourite, with the product
				// object attached so the list entry can carry it.
				FavoritesVo favoritesVo = new FavoritesVo();
				favoritesVo.setDescription("");
				favoritesVo.setType_id(1);
				favoritesVo.setObject_id(product.getProduct_id());
				favoritesVo.setObject(product);

				Map<String, Object> productParams = new HashMap<String, Object>();
				productParams.put("product_id", product.getProduct_id());
				List<ProductsResult> productList = searchActivity.productDao.queryByFields(productParams);
				if (productList != null && productList.size() > 0) {
					ProductsResult productvo = productList.get(0);
					productvo.setFavorites(obj_favorites_count + 1);
					searchActivity.productDao.update(productvo);
				}
				// The new favourite is added to the in-memory list before it is written through
				// the DAO.
				searchActivity.favoritesList.add(favoritesVo);
				searchActivity.favoritesDao.create(favoritesVo);
				ToastUtils.showToast(searchActivity.context, "收藏成功");
			}
			favoriteButton.setEnabled(true);
		}
	}

	// 失败时，也要起作用
	@Override
	public final void onFailure(Throwable error, String content) {
		// The button is re-enabled before the base class handles the failure.
		favoriteButton.setEnabled(true);
		super.onFailure(error, content);
	}

}
