/*
 * Fills each row of the search result list from a ProductsResult: banner image, name, supplier,
 * the price for the member's tier, a coin discount label, the favourite state and the distance
 * from the current location. Every getView call inflates a fresh row. A tap on the favourite
 * button goes through the nested listener. It sends a visitor without a session to login and
 * otherwise hands the row's views to SearchActivity.toggleFavorite. The state the listener reads
 * is the text of the tv_favorite_y view, which is set to "1" when the product id appears in
 * activity.favoritesList.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.vo.ProductsResult;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 产品列表适配器
 */
final class ProductAdapter extends BaseAdapter {

	final SearchActivity activity;

	/**
	 * 数据源
	 */
	private List<ProductsResult> products;

	/**
	 * 距离格式化
	 */
	private DecimalFormat distanceFormat;

	/**
	 * 构造函数
	 * 
	 * @param products
	 */
	public ProductAdapter(SearchActivity activity, List products) {
		this.activity = activity;
		this.products = products;
		// The pattern #.## keeps at most two decimals and drops trailing zeros: 3.456 shows as
		// 3.46, and 2.0 as 2.
		this.distanceFormat = new DecimalFormat("#.##");
	}

	@Override
	public final int getCount() {
		return products.size();
	}

	@Override
	public final Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public final View getView(int position, View convertview, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(activity.context);

		// Inflated with a null parent while convertView is ignored, so each call builds a new row,
		// and no listener or favourite mark carries over from another product.
		View view = inflater.inflate(R.layout.item_product_listview, null);

		ImageView bannerImageView = (ImageView) view.findViewById(R.id.iv_banner);
		ImageView favoriteImageView = (ImageView) view.findViewById(R.id.iv_favorite);
		TextView productNameTextView = (TextView) view.findViewById(R.id.tv_name);
		TextView supplierNameTextView = (TextView) view.findViewById(R.id.tv_zjk_supplier_name);
		TextView productPriceView = (TextView) view.findViewById(R.id.tv_zjk_price);
		TextView favoriteCountView = (TextView) view.findViewById(R.id.tv_favorite);
		TextView favoriteFlagView = (TextView) view.findViewById(R.id.tv_favorite_y);
		LinearLayout favoriteButton = (LinearLayout) view.findViewById(R.id.btn_favorite);
		TextView coinLimitTextView = (TextView) view.findViewById(R.id.height_text);
		TextView distanceView = (TextView) view.findViewById(R.id.tv_search_distance);

		ProductsResult product = products.get(position);

		activity.imageLoader.displayImage(
				new StringBuilder(String.valueOf(AppUtils.pickImageVariant(product.getBanner_rsurl()))).append(
						product.getBanner_rsurl()).toString(), bannerImageView, activity.options);
		String obj_favorites_count = String.valueOf(product.getFavorites());
		favoriteCountView.setText(obj_favorites_count);

		productNameTextView.setText(product.getProduct_name() == null ? "" : product.getProduct_name());
		supplierNameTextView.setText(product.getSupplier_name() == null ? "" : product.getSupplier_name());
		BigDecimal price = null;
		// 成人价格
		if (ApplicationWeekend.isVip()) {
			price = product.getVip_sale_price();
		} else {
			price = product.getSale_price();
		}
		// 是否显示价格
		if (price == null) {
			view.findViewById(R.id.tv_r).setVisibility(View.INVISIBLE);
		} else {
			productPriceView.setText(price.toString());
		}
		int coin = 0;
		// 是否可以使用优币
		if (product.getCan_use_coin() != null && product.getCan_use_coin() == 1) {
			// 如登录了
			if (ApplicationWeekend.hasSessionId(activity.context)) {
				if (product.getVip_coin_limit() == null || product.getCoin_limit() == null) {
					coin = 0;
				} else {
					coin = ApplicationWeekend.isVip() ? product.getVip_coin_limit() : product.getCoin_limit();
				}
			}
			// 未登录
			else {
				if (product.getVip_coin_limit() == null) {

					coin = 0;
				} else {
					coin = product.getVip_coin_limit();
				}
			}
			if (coin != 0) {
				coinLimitTextView.setText("优币减" + String.valueOf(coin));
			} else {
				// A zero limit hides the label.
				coinLimitTextView.setVisibility(View.GONE);
			}

		} else {
			coinLimitTextView.setVisibility(View.GONE);
		}
		// The argument order matters: favoriteFlagView goes in as the listener's countView and
		// favoriteCountView as its nameView, so the listener parses the flag text, not the count.
		favoriteButton.setOnClickListener(new FavoriteClickListener(this, favoriteFlagView, favoriteButton,
				position, product, favoriteImageView, favoriteCountView));
		// 检查收藏状态
		// 如果已收藏了产品，修改状态为收藏
		Long obj_id = product.getProduct_id();
		// Linear scan of favoritesList; a null list leaves every row unmarked, and the first
		// matching object id marks the row and stops.
		for (int i = 0; activity.favoritesList != null && i < activity.favoritesList.size(); i++) {
			if (obj_id.longValue() == activity.favoritesList.get(i).getObject_id().longValue()) {
				favoriteImageView.setBackgroundResource(R.drawable.icon_file_collection);
				favoriteCountView.setTextColor(Color.WHITE);
				// "1" marks a favourite; an unmatched row keeps the layout's own text, which the
				// listener must still be able to parse as an int.
				favoriteFlagView.setText("1");
				break;
			}
		}
		// 设置显示距离
		try {
			// Any failure in this block, such as no location yet, a missing coordinate or a
			// malformed pair, hides the distance instead of breaking the row.
			LatLng latLng1 = new LatLng(activity.location.getLatitude(), activity.location.getLongitude());
			String coordinate = product.getCoordinate(); // 经度,纬度
			String[] array = coordinate.split(",");
			// The coordinate is "longitude,latitude", so the parts are swapped for LatLng(lat,
			// lng): "116.40,39.90" gives LatLng(39.90, 116.40).
			LatLng latLng2 = new LatLng(Double.parseDouble(array[1]), Double.parseDouble(array[0]));
			// DistanceUtil gives metres, and the division turns them into kilometres: 3456 m
			// becomes 3.456 and is shown as "3.46km".
			double meters = DistanceUtil.getDistance(latLng1, latLng2) / 1000;
			
			distanceView.setText(new StringBuilder(String.valueOf(distanceFormat.format(meters))).append("km").toString());
		} catch (Exception e) {
			e.printStackTrace();
			distanceView.setVisibility(View.GONE);
		}

		return view;
	}

	static class FavoriteClickListener implements View.OnClickListener {
	
		private final TextView countView;
		private final LinearLayout layout;
		private final int position;
		private final ProductsResult product;
		final ProductAdapter adapter;
		private final ImageView imageView;
		private final TextView nameView;
	
		FavoriteClickListener(ProductAdapter adapter, TextView countView, LinearLayout layout,
				int position, ProductsResult product,
				ImageView imageView, TextView nameView) {
			this.adapter = adapter;
			this.countView = countView;
			this.layout = layout;
			this.position = position;
			this.product = product;
			this.imageView = imageView;
			this.nameView = nameView;
		}
	
		@Override
		public void onClick(View view) {
			// 先判断是否登录
			boolean isLogined = ApplicationWeekend
					.hasSessionId(adapter.activity.context);
			if (!isLogined) {
				// 如果没有登录，跳转到登录页面
				Intent intent = new Intent();
				intent.setClass(adapter.activity.context,
						LoginActivity.class);
				intent.putExtra("trunFlag", 200);
				adapter.activity.startActivity(intent);
			} else {
				// This parses the row's flag view; 0 means not yet a favourite. The button is
				// disabled so that a second tap cannot start another toggle while this one is in
				// progress.
				int currentFlag = Integer
						.parseInt(this.countView.getText().toString());
				this.layout.setEnabled(false);
				SearchActivity.toggleFavorite(adapter.activity, this.position,
						this.layout, currentFlag, this.product, this.imageView,
						this.nameView, this.countView);
			}
		}
	
	}
}
