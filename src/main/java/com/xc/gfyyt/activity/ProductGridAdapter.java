/*
 * Builds the cells of GridContentActivity's product grid from a list of ProductsResult. Each cell
 * shows image, name, supplier, a price chosen by VIP status, a coin discount badge, the distance
 * from the user's last known location and a favourite heart. The heart is filled when the product
 * id is in the activity's favorites list. A tap on the favourite area goes to
 * FavoriteClickListener, which opens login when there is no session and otherwise posts an add or
 * delete request answered by FavoriteCallback.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.vo.FavoritesVo;
import com.xc.gfyyt.vo.ProductsResult;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

final class ProductGridAdapter extends BaseAdapter {
	final GridContentActivity activity;
	/**
	 * May be null, in which case getCount reports 0 and no cell is built.
	 */
	private List<ProductsResult> products;
	/**
	 * Used for the distance text, giving at most two decimals: 1234.5 m becomes 1.2345 km and
	 * shows as 1.23.
	 */
	private DecimalFormat priceFormat;

	@Override
	public final Object getItem(int position) {
		return getProduct(position);
	}

	public ProductGridAdapter(GridContentActivity context, List products) {
		super();
		activity = context;
		this.products = products;
		priceFormat = new DecimalFormat("#.##");
	}

	@Override
	public final int getCount() {
		return products == null ? 0 : products.size();
	}

	private ProductsResult getProduct(int position) {
		return products.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than the product.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater _LayoutInflater = LayoutInflater
				.from(activity.context);
		// Each call inflates a fresh cell, so no filled heart, hidden badge or hidden distance
		// carries over from another product's cell.
		View _View = _LayoutInflater.inflate(R.layout.product_gridview_item,
				null);
		ImageView _View_ImageView_Img = (ImageView) _View
				.findViewById(R.id.id_dishes_item_img);
		ImageView favoritesImage = (ImageView) _View
				.findViewById(R.id.id_dishes_item_fav_img);
		TextView _View_TextView_Product = (TextView) _View
				.findViewById(R.id.id_dishes_item_title);
		TextView _View_TextView_ProductSupplier = (TextView) _View
				.findViewById(R.id.id_dishes_item_management_store);
		TextView _View_TextView_ProductPrice = (TextView) _View
				.findViewById(R.id.id_dishes_item_price);
		final TextView favoritesText = (TextView) _View
				.findViewById(R.id.id_dishes_item_fav_tv);
		final TextView favoriteFlagText = (TextView) _View
				.findViewById(R.id.affective_type);
		LinearLayout favoritesComponent = (LinearLayout) _View
				.findViewById(R.id.itme_fav_layout);
		TextView gridDiscount = (TextView) _View
				.findViewById(R.id.grid_discount);
		TextView gridDistance = (TextView) _View
				.findViewById(R.id.grid_distance);

		ProductsResult product = getProduct(position);

		// The image URL is the prefix AppUtils.pickImageVariant returns for the banner path,
		// followed by that path.
		activity.imageLoader.displayImage(AppUtils.pickImageVariant(product
				.getBanner_rsurl()) + product.getBanner_rsurl(), _View_ImageView_Img,
				activity.options);
		favoritesText.setText(String.valueOf(product.getFavorites()));

		_View_TextView_Product.setText(product.getProduct_name() == null ? ""
				: product.getProduct_name());

		_View_TextView_ProductSupplier.setText(product.getSupplier_name() == null ? ""
				: product.getSupplier_name());

		// VIP users see vip_sale_price and others sale_price; a null price hides the unit label
		// and leaves the price text as the layout has it.
		BigDecimal uprice = ApplicationWeekend.isVip() ? product.getVip_sale_price()
				: product.getSale_price();

		if (uprice == null) {
			_View.findViewById(R.id.id_dishes_item_price_unit).setVisibility(
					View.INVISIBLE);
		} else {
			_View_TextView_ProductPrice.setText(uprice.toString());
		}

		// getCan_use_coin has to be non-null here; only the value 1 can show a badge.
		if (product.getCan_use_coin().intValue() == 1) {
			Integer couponLimit = 0;
			// With a session both limits have to be present and VIP status picks one; without a
			// session the VIP limit is used. Example: vip limit 10, coin limit 5 gives 优币减5 to a
			// logged-in non-VIP and 优币减10 to a visitor.
			if (ApplicationWeekend.hasSessionId(activity.context)) {
				if (product.getVip_coin_limit() != null && product.getCoin_limit() != null) {
					couponLimit = ApplicationWeekend.isVip() ? product
							.getVip_coin_limit() : product.getCoin_limit();
				}
			} else {
				if (product.getVip_coin_limit() != null) {
					couponLimit = product.getVip_coin_limit();
				}
			}
			// A zero limit, which is also the result when a limit is missing, hides the badge.
			if (couponLimit != 0) {
				gridDiscount.setText("优币减" + String.valueOf(couponLimit));
			} else {
				gridDiscount.setVisibility(View.GONE);
			}
		} else {
			gridDiscount.setVisibility(View.GONE);
		}

		favoritesComponent
				.setOnClickListener(new FavoriteClickListener(
						this, favoriteFlagText, favoritesComponent, position,
						product, favoritesImage, favoritesText));

		Long productId = product.getProduct_id();
		// The first favourite whose object_id equals the product id fills the heart, whitens the
		// count and sets the flag text to 1, which makes a tap send the delete request instead of
		// add.
		for (int i = 0; activity.favorites != null && i < activity.favorites.size(); i++) {
			if (productId.longValue() == activity.favorites
					.get(i).getObject_id().longValue()) {
				favoritesImage.setBackgroundResource(R.drawable.heart1);
				favoritesText.setTextColor(Color.WHITE);
				favoriteFlagText.setText("1");
				break;
			}
		}

		// Any failure, such as no stored location or a missing or malformed coordinate, hides the
		// distance instead of breaking the cell.
		try {
			BDLocation userLocation = ApplicationWeekend.getInstance().location;
			LatLng myLatLng = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
			// The coordinate string is longitude first: "116.40,39.90" becomes latitude 39.90,
			// longitude 116.40.
			String[] pIndex = product.getCoordinate().split(",");
			LatLng pp = new LatLng(Double.parseDouble(pIndex[1]), Double.parseDouble(pIndex[0]));
			// DistanceUtil gives metres, so 2500 m shows as 2.5km.
			gridDistance.setText(new StringBuilder().append(
                    priceFormat.format(DistanceUtil.getDistance(myLatLng, pp) / 1000)).append("km").toString());
		} catch (Exception e) {
			e.printStackTrace();
			gridDistance.setVisibility(View.GONE);
		}

		return _View;
	}

	/**
	 * Handles taps on one cell's favourite area and keeps that cell's views and product for the
	 * request and its callback.
	 */
	static class FavoriteClickListener implements View.OnClickListener  { 

		final ProductGridAdapter adapter;
		private final ImageView imageView;
		private final TextView favoriteText;
		private final ProductsResult product;
		private final int position;
		private final LinearLayout layout;
		/**
		 * Holds the flag view the adapter passes as favoriteFlagText, not the visible count; the
		 * count view is favoriteText.
		 */
		private final TextView countText;

		FavoriteClickListener(ProductGridAdapter adapter, TextView countText, LinearLayout layout, int position, ProductsResult product, ImageView imageView, TextView favoriteText)
	    { 
			this.adapter = adapter; 
			this.countText = countText;
			this.layout = layout;
			this.position = position;
			this.product = product;
			this.imageView = imageView;
			this.favoriteText = favoriteText;
	    }

		@Override public void onClick(View v) {
			// Without a session the user is sent to LoginActivity with trunFlag 200 and nothing is
			// posted.
			if (!ApplicationWeekend.hasSessionId(this.adapter.activity.context)) {
				Intent intent = new Intent();
				intent.setClass(this.adapter.activity.context, LoginActivity.class);
				intent.putExtra("trunFlag", 200);
				adapter.activity.startActivity(intent);
				return;
			}
		
			// A flag of 0 means not yet favourited, so the request adds; any other number deletes.
			// The flag text has to parse as an integer.
			int isDeleteValue = Integer.parseInt(this.countText.getText().toString());
		
			// Disabled before posting so repeated taps send no second request; the layout goes to
			// FavoriteCallback with the other cell views.
			this.layout.setEnabled(false);
					
			GridContentActivity activity = this.adapter.activity;
			RequestParams params = new RequestParams(false);
			params.put("object_id", Long.toString(this.product.getProduct_id()));
			params.put("yooyo_sessid",ApplicationWeekend.getSessionId(activity.context));
			params.put("type_id", "1");
			if (isDeleteValue == 0) {
				params.put("description", "");
			}

			// The same flag picks the add or delete URL, and the callback receives it to know
			// which change to apply to the cell.
			HttpClient.post(activity,(isDeleteValue == 0 ? ApiConfig.favoritesAddUrl : ApiConfig.favoritesDeleteUrl), params,
					new FavoriteCallback(activity,activity, this.product, isDeleteValue, this.imageView, this.favoriteText, this.countText, this.position, this.layout));
		
		}
	}
}
