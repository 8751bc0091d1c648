/*
 * List adapter that renders each supplier row for the preferential list screen. getView inflates
 * item_product_view for a new row and caches its child views in a PreferentialViewHolder tag. It
 * then fills the image, address, name and average price from the ZjkSupplierVo, using empty text
 * for null fields. It also shows the distance from the app's current location to the supplier's
 * coordinate, in kilometres, and hides that view when either one can't be used.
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

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.vo.ZjkSupplierVo;

import java.text.DecimalFormat;
import java.util.List;

final class PreferentialAdapter extends BaseAdapter {
    final PreferentialActivity activity;
    /**
     * Formats kilometres with at most two decimals and no trailing zeros, e.g. 3.14159 prints as
     * 3.14 and 2.0 as 2.
     */
    private DecimalFormat distanceFormat;
    /**
     * Holds the list given to the constructor by reference; getCount and getView read it directly,
     * so it must not be null.
     */
    List<ZjkSupplierVo> suppliers;

    public PreferentialAdapter(PreferentialActivity activity, List list) {
        super();
        this.activity = activity;
        suppliers = list;
        distanceFormat = new DecimalFormat("#.##");
    }

    @Override
    public final int getCount() {
        return suppliers.size();
    }

    @Override
    public final Object getItem(int i) {
        return suppliers.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position serves as the id, so ids follow row order rather than the supplier.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        PreferentialViewHolder viewholder;
        if (view == null) {
            viewholder = new PreferentialViewHolder(this);
            // Inflated with a null parent, so layout params on the XML root are not applied.
            view = LayoutInflater.from(activity.context).inflate(R.layout.item_product_view, null);
            viewholder.nameView = (TextView) view.findViewById(R.id.tv_product_name);
            viewholder.imageView = (ImageView) view.findViewById(R.id.iv_banner);
            viewholder.addressView = (TextView) view.findViewById(R.id.tv_supplier_name);
            viewholder.priceView = (TextView) view.findViewById(R.id.tv_market_price);
            viewholder.tagView = (TextView) view.findViewById(R.id.tv_coin);
            viewholder.unitView = (TextView) view.findViewById(R.id.tv_price_text);
            viewholder.distanceLayout = (LinearLayout) view.findViewById(R.id.ll_favorite);
            view.setTag(viewholder);
        } else {
            // A recycled row already carries its holder, so findViewById is skipped for the cached
            // views.
            viewholder = (PreferentialViewHolder) view.getTag();
        }
        ZjkSupplierVo supplier = suppliers.get(i);
        // With no image URL, the ImageView keeps whatever the recycled row showed before.
        if (supplier.getApp_rsurl() != null) {
            String s = AppUtils.resizeImageUrl(supplier.getApp_rsurl(), 720F, 480F);
            // The URL is the prefix from pickImageVariant followed by the URL that resizeImageUrl
            // builds for 720 by 480.
            activity.imageLoader.displayImage((new StringBuilder(String.valueOf(AppUtils.pickImageVariant(supplier.getApp_rsurl())))).append(s).toString(), viewholder.imageView, activity.options);
        }
        String text;
        if (supplier.getAddress() == null) {
            text = "";
        } else {
            text = supplier.getAddress();
        }
        viewholder.addressView.setText(text);
        if (supplier.getSupplier_name() == null) {
            text = "";
        } else {
            text = supplier.getSupplier_name();
        }
        viewholder.nameView.setText(text);
        if (supplier.getScenic_average_price() == null) {
            text = "";
        } else {
            text = (new StringBuilder()).append(supplier.getScenic_average_price()).toString();
        }
        viewholder.priceView.setText(text);
        // distanceView is looked up on each call instead of being cached with the other views.
        viewholder.distanceView = (TextView) view.findViewById(R.id.tv_distance);
        // The tag and the distance layout are always hidden for these rows.
        viewholder.tagView.setVisibility(View.GONE);
        viewholder.distanceLayout.setVisibility(View.GONE);
        // The unit label and its gray colour are set on every bind, overriding whatever the layout
        // defines.
        viewholder.unitView.setText("\u4EBA\u5747");
        viewholder.unitView.setTextColor(Color.GRAY);
        try {
            // A null location or coordinate, a coordinate with no comma, or non-numeric parts all
            // throw here and land in the catch.
            BDLocation bdlocation = ApplicationWeekend.getInstance().location;
            LatLng latlng = new LatLng(bdlocation.getLatitude(), bdlocation.getLongitude());
            // coordinate is stored as "longitude,latitude"
            String as[] = supplier.getCoordinate().split(",");
            // DistanceUtil returns metres, and dividing by 1000 gives km, e.g. 1234.5 m becomes
            // 1.2345 and shows as 1.23km.
            viewholder.distanceView.setText((new StringBuilder(String.valueOf(distanceFormat.format(DistanceUtil.getDistance(latlng, new LatLng(Double.parseDouble(as[1]), Double.parseDouble(as[0]))) / 1000D)))).append("km").toString());
        } catch (Exception exception) {
            exception.printStackTrace();
            // Only the distance text is hidden; the rest of the row still shows.
            viewholder.distanceView.setVisibility(View.GONE);
        }
        return view;
    }
}
