/*
 * Renders each product in the activity's product list as a card with banner, name, supplier,
 * price, coin discount, favorite state and distance from the current location. It reads shared
 * state from the activity at bind time, such as the favorites list, image loader and location, and
 * hands the favorite area's listener the row's position, product, icon, count and flag views. Each
 * call inflates a new row and binds every field from scratch, so nothing carries over between
 * rows.
 */
package com.xc.gfyyt;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.vo.FavoritesVo;
import com.xc.gfyyt.vo.ProductsResult;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 商品列表适配器，渲染卡片、收藏状态、距离、优币提示
 */
final class ProductAdapter extends BaseAdapter {
    final MainActivity activity;
    private List<ProductsResult> products;
    /**
     * Formats kilometres with at most two decimals, e.g. 1234.5 m gives "1.23".
     */
    private DecimalFormat distanceFormat;

    public ProductAdapter(MainActivity activity, List products) {
        super();
        this.activity = activity;
        this.products = products;
        distanceFormat = new DecimalFormat("#.##");
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint({"InflateParams", "ViewHolder"})
    public View getView(int position, View oldView, ViewGroup parent) {
        View layout =
                LayoutInflater.from(activity.context).inflate(R.layout.widget_product, null);
        ImageView banner = (ImageView) layout.findViewById(R.id.business_widget_product_banner2);
        ImageView favorites =
                (ImageView) layout.findViewById(R.id.business_widget_product_favorites_img);
        TextView productName =
                (TextView) layout.findViewById(R.id.business_widget_product_name);
        TextView supplierName =
                (TextView) layout.findViewById(R.id.business_widget_supplier_name_text_view);
        TextView salePrice =
                (TextView) layout.findViewById(R.id.business_widget_product_sale_price);
        TextView favoritesCount =
                (TextView) layout.findViewById(R.id.business_widget_product_favorites_num);
        TextView favoritesFlag =
                (TextView) layout.findViewById(R.id.business_widget_product_favorites_flag);
        LinearLayout favoritesLayout =
                (LinearLayout) layout.findViewById(R.id.business_widget_product_favorites);
        TextView coin = (TextView) layout.findViewById(R.id.business_widget_product_coin_text_view);
        TextView distance =
                (TextView) layout.findViewById(R.id.business_widget_product_distance);
        ProductsResult product = products.get(position);
        // The banner URL is resized for 720x405 and prefixed with what AppUtils.pickImageVariant
        // returns for the same source URL.
        String bannerUrl =
                AppUtils.resizeImageUrl(product.getBanner_rsurl(),
                                        720.0F,
                                        405.0F);
        activity.imageLoader.displayImage((new StringBuilder(String.valueOf(AppUtils.pickImageVariant(product.getBanner_rsurl())))).append(bannerUrl).toString(),
                 banner,
                 activity.options);
        favoritesCount.setText(String.valueOf(product.getFavorites()));
        productName.setText(product.getProduct_name() == null ? "" : product.getProduct_name());
        supplierName.setText(product.getSupplier_name() == null ? "" : product.getSupplier_name());
        BigDecimal displayPrice = null;
        // VIP users see the VIP price; if the chosen price is null, the price label is hidden.
        if (ApplicationWeekend.isVip()) {
            displayPrice = product.getVip_sale_price();
        } else {
            displayPrice = product.getSale_price();
        }
        if (displayPrice == null) {
            layout.findViewById(R.id.business_widget_product_sale_price_text_view)
                    .setVisibility(View.GONE);
        } else {
            salePrice.setText(displayPrice.toString());
        }
        // Coin text shows only for products flagged 1: users with a session id get the limit
        // matching their VIP status, users without one see the VIP limit, and a limit of 0 hides
        // the label.
        if (product.getCan_use_coin().intValue() == 1) {
            int discount = 0;
            if (ApplicationWeekend.hasSessionId(activity.context)) {
                if (ApplicationWeekend.isVip()) {
                    discount = product.getVip_coin_limit();
                } else {
                    discount = product.getCoin_limit();
                }
            } else {
                discount = product.getVip_coin_limit();
            }
            if (discount != 0) {
                coin.setText((new StringBuilder("\u4F18\u5E01\u51CF")).append(String.valueOf(discount)).toString());
            } else {
                coin.setVisibility(View.GONE);
            }
        } else {
            coin.setVisibility(View.GONE);
        }
        favoritesLayout.setOnClickListener(new FavoriteClickListener(this, favoritesFlag,
                favoritesLayout, position, product, favorites, favoritesCount));
        // The liked icon and flag "1" are set only when the product id matches an object_id in the
        // activity's favorites; a null favorites list leaves the layout's defaults.
        Long productId = product.getProduct_id();
        for (int i = 0; activity.favorites != null && i < activity.favorites.size(); i++) {
            if (productId.longValue() == activity.favorites.get(i)
                    .getObject_id().longValue()) {
                favorites.setBackgroundResource(R.drawable.liked_);
                favoritesFlag.setText("1");
                break;
            }
        }
        // Any exception in the distance block, such as a coordinate with no comma or a non-numeric
        // part, hides the distance label rather than breaking the row.
        try {
            // The activity's lastLocation is overwritten with the application's current location
            // on each bind.
            activity.lastLocation = activity.app.getLocation();
            if (activity.lastLocation != null) {
                com.baidu.mapapi.model.LatLng ptMy = new LatLng(activity.lastLocation.getLatitude(), activity.lastLocation.getLongitude());
                if (product != null && product.getCoordinate() != null) {
                    // Coordinates are stored longitude first: "116.4,39.9" gives LatLng(39.9,
                    // 116.4).
                    String[] coord = product.getCoordinate().split(",");
                    com.baidu.mapapi.model.LatLng ptThe = new LatLng(Double.parseDouble(coord[1]), Double.parseDouble(coord[0]));
                    // DistanceUtil returns metres, divided by 1000 for display, so 2500 m shows
                    // "2.5km".
                    double meters = DistanceUtil.getDistance(ptMy, ptThe);
                    distance.setText(distanceFormat.format(meters / 1000D) + "km");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            distance.setVisibility(View.GONE);
        }
        return layout;
    }
}
