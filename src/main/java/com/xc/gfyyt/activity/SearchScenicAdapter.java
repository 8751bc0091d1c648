/*
 * Binds a list of ZjkSupplierVo search results to search_scenic_item rows, reusing inflated rows
 * through a SearchScenicViewHolder kept in the view tag. Each row shows name, address and average
 * price, loads a resized image through the activity's imageLoader and options, and shows the
 * straight-line distance from the activity's location. The items list is kept by reference, not
 * copied.
 */
package com.xc.gfyyt.activity;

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
import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.vo.ZjkSupplierVo;

import java.text.DecimalFormat;
import java.util.List;

final class SearchScenicAdapter extends BaseAdapter {

	final SearchScenicActivity activity;
	
	List<ZjkSupplierVo> items;
	/**
	 * "#.##" keeps at most two decimals and drops trailing zeros, so 3.456 km shows as "3.46km"
	 * and 2.0 km as "2km".
	 */
	private DecimalFormat distanceFormat;

	/**
	 * The list is a raw type, and getView treats each element as a ZjkSupplierVo.
	 */
	public SearchScenicAdapter(SearchScenicActivity activity,
			List items) {
		this.activity = activity;
		this.items = items;
		distanceFormat = new DecimalFormat("#.##");
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids follow list order rather than the supplier.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchScenicViewHolder holder = null;
		// A new row is inflated only when there is no recycled view; otherwise the holder stored
		// in its tag is reused.
		if (convertView == null) {
			holder = new SearchScenicViewHolder(this);
			convertView = LayoutInflater.from(activity.context)
					.inflate(R.layout.search_scenic_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.search_scenic_item_name);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.search_scenic_item_imageview);
			holder.addressView = (TextView) convertView.
					findViewById(R.id.search_scenic_item_address);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.search_scenic_item_price);
			holder.labelView=(TextView)convertView.findViewById(R.id.search_scenic_item_label);
			holder.perPersonView = (TextView) convertView
					.findViewById(R.id.search_scenic_item_price_per_person);
			holder.tagLayout=(LinearLayout)convertView.findViewById(R.id.search_scenic_item_tagLayout);
			convertView.setTag(holder);
		}  else {
			holder = (SearchScenicViewHolder) convertView.getTag();
		}
		ZjkSupplierVo item = this.items.get(position);
		// Without an image URL no load is started, and the image view keeps whatever it held
		// before.
		if (item.getApp_rsurl()!= null) {
			// The image is requested at 720x480, and the displayed URL is the prefix from
			// pickImageVariant joined to the resized URL.
			String rescaleUrl=AppUtils.resizeImageUrl( item.getApp_rsurl(), 720, 480);
			activity.imageLoader.displayImage(AppUtils.pickImageVariant(item.getApp_rsurl())+rescaleUrl, holder.imageView, activity.options);
		}
		holder.addressView.setText(item.getAddress() == null ? "": item.getAddress());
		holder.nameView.setText(item.getSupplier_name() == null ? "": item.getSupplier_name());
		// A null price shows as empty text; otherwise the value is turned into a string by
		// concatenation.
		holder.priceView.setText(item.getScenic_average_price()== null ? "": item.getScenic_average_price() + "");
		// distanceView is looked up on every bind instead of when the holder is created.
		holder.distanceView=(TextView)convertView.findViewById(R.id.search_scenic_item_distance);
		// The label and tag views are always hidden, and the per-person text and color are set on
		// each bind, so a recycled row never keeps another row's styling.
		holder.labelView.setVisibility(View.GONE);
		holder.tagLayout.setVisibility(View.GONE);
		holder.perPersonView.setText("人均");
		holder.perPersonView.setTextColor(Color.GRAY);
		// Any failure here hides the distance instead of failing the row. That includes a null
		// location or coordinate, fewer than two parts, or a part that is not a number.
		try{
		  //设置距离
		  LatLng myLocation=new LatLng(activity.location.getLatitude(), activity.location.getLongitude());
		  String[] coordinate=item.getCoordinate().split(",");
		  // The coordinate string is read as "longitude,latitude", so part 1 becomes the latitude
		  // and part 0 the longitude.
		  LatLng supplierLongLat=new LatLng(Double.parseDouble(coordinate[1]), Double.parseDouble(coordinate[0]));
		  // DistanceUtil returns meters, which are divided by 1000 for km; for example, 1534 m
		  // shows as "1.53km".
		  double distance=DistanceUtil.getDistance(myLocation, supplierLongLat);
		  holder.distanceView.setText(this.distanceFormat.format(distance/1000)+"km");
		  holder.distanceView.setVisibility(View.VISIBLE);
		}catch(Exception e){
		  e.printStackTrace();
		  holder.distanceView.setVisibility(View.GONE);
		}
		return convertView;
	}


}
