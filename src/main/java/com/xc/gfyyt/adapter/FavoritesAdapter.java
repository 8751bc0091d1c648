/*
 * Shows favourited products under one header row at position 0, so list position p maps to
 * favorites index p - 1. Each row is built fresh and shows image, name, supplier, price, distance
 * from the location held by ApplicationWeekend, and a coin discount. Tapping the supplier area
 * either sends the user to log in or toggles the favourite through FavoriteRequest with a
 * FavoriteToggleCallback. When that callback empties the list, notifyDataSetChanged fills the
 * outer container with the empty-favourites layout.
 */
package com.xc.gfyyt.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.activity.LoginActivity;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.FavoriteRequest;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.FavoritesVo;
import com.xc.gfyyt.vo.ProductsResult;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter for favorites.
 */
public final class FavoritesAdapter extends ImageLoadingAdapter {
	@SuppressLint("UseSparseArrays")
	private Map<Integer, View> viewCache = new HashMap<Integer, View>();

	/**
	 * Shared with FavoriteToggleCallback, which removes entries from it.
	 */
	List<FavoritesVo> favorites;
	Context context;

	private View emptyView;
	private LinearLayout emptyContainer;
	private DecimalFormat distanceFormat;

	/**
	 * @param container
	 *            most outer container
	 */
	public FavoritesAdapter(View emptyView, List<FavoritesVo> orders, Context context,
			LinearLayout container) {
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		this.context = context;
		this.emptyView = emptyView;
		favorites = orders;
		emptyContainer = container;
		distanceFormat = new DecimalFormat("#.##");
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// An empty list replaces everything in the outer container with the empty-favourites
		// layout, which fills it in both directions.
		if (favorites.size() == 0) {
			emptyContainer.removeAllViews();

			View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_favorites, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			emptyContainer.addView(emptyView, params);
		}
	}

	@Override
	public int getCount() {
		// The extra one is the header row, so an empty list still reports a count of 1.
		return favorites.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position == 0 ? null : favorites.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		// Position 0 is the header view, items start at position 1
		if (position == 0) {
			view = emptyView;
		} else {
			// convertView is ignored; every call inflates a new row.
			view = LayoutInflater.from(this.context).inflate(R.layout.fragment_goods_list_item, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.productImage);
			final ImageView subscript = (ImageView) view.findViewById(R.id.subscript);
			TextView nameText = (TextView) view.findViewById(R.id.nameText);
			TextView supplierText = (TextView) view.findViewById(R.id.supplierText);
			TextView priceText = (TextView) view.findViewById(R.id.priceText);
			final TextView favoriteCountText = (TextView) view.findViewById(R.id.favoriteCountText);
			final TextView favoriteCount = (TextView) view.findViewById(R.id.favoriteCount);
			// favoriteCount acts as the row's favourite marker, not a total; rows start at "1",
			// the value FavoriteToggleCallback sets after favouriting.
			favoriteCount.setText("1");
			LinearLayout supplierLayout = (LinearLayout) view.findViewById(R.id.supplierLayout);
			TextView coinText = (TextView)view.findViewById(R.id.coinText);
			TextView distance=(TextView)view.findViewById(R.id.distance);
			subscript.setBackgroundResource(R.drawable.favorites_red_heart);
			final ProductsResult order = favorites.get(position-1).getObject();
			if(order!=null){
				if (order.getBanner_rsurl() != null) {
					imageLoader.displayImage(AppUtils.pickImageVariant(order.getBanner_rsurl())+order.getBanner_rsurl(), imageView, displayOptions);
				}
				favoriteCountText.setText(String.valueOf(order.getFavorites()));
				nameText.setText(order.getProduct_name() == null ? "" : order.getProduct_name());
				supplierText.setText(order.getSupplier_name() == null ? "" : order.getSupplier_name());
				priceText.setText(order.getSale_price() == null ? "" : order.getSale_price().toString()); 
				try{
					// coordinate is read as "longitude,latitude", so "116.40,39.90" gives latitude
					// 39.90. The distance in metres is divided by 1000 and shown with at most two
					// decimals, so 1234.5 m shows as 1.23km. Any exception, such as no location
					// yet or a malformed coordinate, hides the distance.
					BDLocation loc=ApplicationWeekend.getInstance().location;
					LatLng currentLoc =new LatLng(loc.getLatitude(), loc.getLongitude());
					String coord[]=order.getCoordinate().split(",");
					LatLng shopLoc=new LatLng(Double.parseDouble(coord[1]),Double.parseDouble(coord[0]));
					distance.setText(distanceFormat.format(DistanceUtil.getDistance(currentLoc, shopLoc)/1000)+"km");
				}catch(Exception ex){
					ex.printStackTrace();
					distance.setVisibility(view.GONE);
				}
				// A discount shows only when can_use_coin is 1 and the applicable limit, cast down
				// to int, is not zero; user type "2" uses the VIP limit.
				if(order.getCan_use_coin()!=null&&order.getCan_use_coin()==1){
					int coinNumber=0;
					if(ApplicationWeekend.getMember().getUser_type().equals("2")){// VIP members use the VIP coin limit
						coinNumber=(int)order.getVip_coin_limit();
					}else{
						coinNumber=(int)order.getCoin_limit();
					}
					if(coinNumber!=0){
					coinText.setText("优币减"+String.valueOf(coinNumber));}
					else{
						coinText.setVisibility(view.GONE);
					}
				}else{
					coinText.setVisibility(view.GONE);
				}
			}
			supplierLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Without a session the user goes to LoginActivity with trunFlag 200, and
					// nothing is toggled.
					if(!ApplicationWeekend.hasSessionId(context)){
						Intent intent = new Intent();
						intent.setClass(context, LoginActivity.class);
						intent.putExtra("trunFlag",200);
						context.startActivity(intent);
					}else{
						int count = Integer.parseInt(favoriteCount.getText().toString());
						// With no product object, a new ProductsResult holding only object_id
						// supplies the id; with no id either, a toast is shown instead.
						if(order==null){
							if(favorites.get(position-1).getObject_id()!=null){
								ProductsResult order=new ProductsResult();
								order.setProduct_id(favorites.get(position-1).getObject_id());
								// The static useAltEndpoint flag must be set before toggleFavorite
								// runs: marker 0 clears it, and any other value sets it. Since
								// rows start at "1", a first tap sets it.
								if(count==0){
									FavoriteRequest.useAltEndpoint = false;
								}else{
									FavoriteRequest.useAltEndpoint = true;
								}
								FavoriteRequest.toggleFavorite(Long.toString(order.getProduct_id()),context,new FavoriteToggleCallback(FavoritesAdapter.this,favoriteCountText, count, subscript, favoriteCount, position));
							}else{
								ToastUtils.showToast(context, "该编号产品不存在,联系客服删除该数据!");
							}
						}else{
							if (count == 0) {
								FavoriteRequest.useAltEndpoint = false;
							} else {
								FavoriteRequest.useAltEndpoint = true;
							}
							FavoriteRequest.toggleFavorite(Long.toString(order.getProduct_id()),context,new FavoriteToggleCallback(FavoritesAdapter.this, favoriteCountText, count, subscript, favoriteCount, position));
						}
					}
				}
			});
			viewCache.put(position, view);
		}
		return view;
	}
}
