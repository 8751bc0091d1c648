/*
 * Backs the browse-history list. Position 0 is the given header view, and each later position
 * shows the product inside one HistoryVo from the shared items list. Rows are inflated once per
 * position and cached with a BrowseViewHolder in their tag, and each getView refills them from the
 * current item. A row shows the image, favorites count, name, supplier and price. It also shows
 * the distance from the app's last known location and a coin discount picked by the member's user
 * type.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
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
import com.xc.gfyyt.vo.HistoryVo;
import com.xc.gfyyt.vo.ProductsResult;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MemberBrowseAdapter extends BaseAdapter {
    final MemberBrowseActivity activity;
    /**
     * Maps each list position to its inflated row. convertView is not used, so there is one cached
     * row per position that has been shown.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, View> viewCache = new HashMap<Integer, View>();
    private View headerView;
    private List<HistoryVo> items;
    private DecimalFormat distanceFormat;

    public MemberBrowseAdapter(MemberBrowseActivity activity, View headerView,
            List<HistoryVo> items) {
        super();
        this.activity = activity;
        this.headerView = headerView;
        this.items = items;
        // The pattern #.## prints at most two decimals and drops trailing zeros. For example,
        // 3.456 becomes 3.46 and 2.0 becomes 2.
        this.distanceFormat = new DecimalFormat("#.##");
    }

    @Override
    public void notifyDataSetChanged() {
        // headerView is cast to TextView here, so it must be one. Once any item exists, its height
        // is set to 0 before the list is redrawn.
        if (items.size() > 0) {
            // 取消header填补视图
            ((TextView) headerView).setHeight(0);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The header adds one to the count, so an empty history still has one row.
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return (position == 0 ? headerView : items.get(position - 1));
    }

    @Override
    public long getItemId(int position) {
        return position + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return headerView;
        }
        View view = null;
        BrowseViewHolder holder;
        if (viewCache.get(Integer.valueOf(position)) == null) {
            holder = new BrowseViewHolder(this);
            view =
                    LayoutInflater.from(this.activity.context).inflate(
                            R.layout.viewitem_favorites, null);
            holder.imageView = (ImageView) view.findViewById(R.id.imageView);
            holder.badgeImage = (ImageView) view.findViewById(R.id.badge_icon);
            holder.nameText = (TextView) view.findViewById(R.id.name_text);
            holder.supplierText =
                    (TextView) view.findViewById(R.id.supplier_text);
            holder.priceText = (TextView) view.findViewById(R.id.price_text);
            holder.distanceText =
                    (TextView) view.findViewById(R.id.distance_text);
            holder.favoriteText =
                    (TextView) view.findViewById(R.id.favorite_text);
            holder.tagLayout =
                    (LinearLayout) view.findViewById(R.id.tag_layout);
            holder.tagLayout.setVisibility(View.GONE);
            holder.coinText = (TextView) view.findViewById(R.id.coin_text);
            // The badge drawable and the hidden tag layout are set only when the row is first
            // inflated; refills leave them as they are.
            holder.badgeImage.setBackgroundResource(R.drawable.favorites_on);
            view.setTag(holder);
            viewCache.put(Integer.valueOf(position), view);
        } else {
            view = viewCache.get(Integer.valueOf(position));
            holder = (BrowseViewHolder) view.getTag();
        }
        // The position is shifted by one to skip the header. A HistoryVo whose object is null
        // leaves the row's views as they were.
        ProductsResult result = items.get(position - 1).getObject();
        if (result != null) {
            if (result.getBanner_rsurl() != null) {
                // The image address is the value returned by AppUtils.pickImageVariant followed by
                // the banner path, joined as strings.
                this.activity.imageLoader.displayImage(String.valueOf(AppUtils
                        .pickImageVariant(result.getBanner_rsurl()))
                        + result.getBanner_rsurl(), holder.imageView,
                        this.activity.options);
            }

            // 我的收藏数
            // My collection number
            holder.favoriteText.setText(String.valueOf(result.getFavorites()));
            // 名称
            // name
            holder.nameText
                    .setText(result.getProduct_name() == null ? "" : result
                            .getProduct_name());

            // 供应商名称
            // The supplier's name
            holder.supplierText
                    .setText(result.getSupplier_name() == null ? "" : result
                            .getSupplier_name());

            // 销售价
            // Sales price
            holder.priceText
                    .setText(result.getSale_price() == null ? "" : result
                            .getSale_price().toString());
            // Any failure in this block hides the distance instead of aborting the row. Examples
            // are a missing location, a coordinate without a comma, or an unparsable number.
            try {
                BDLocation location =
                        ApplicationWeekend.getInstance().location;
                LatLng point1 =
                        new LatLng(location.getLatitude(),
                                location.getLongitude());
                // The coordinate is read as longitude,latitude, so index 1 is the latitude. For
                // example, "120.1,30.2" gives LatLng(30.2, 120.1).
                String[] arrays = result.getCoordinate().split(",");
                LatLng point2 =
                        new LatLng(Double.parseDouble(arrays[1]),
                                Double.parseDouble(arrays[0]));
                // The distance is divided by 1000 and labelled km. For example, 12345.6 prints as
                // 12.35km.
                holder.distanceText.setText(distanceFormat
                        .format(DistanceUtil.getDistance(point1, point2)
                                / 1000) + "km");
                holder.distanceText.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                holder.distanceText.setVisibility(View.GONE);
            }
            // The coin line appears only when can_use_coin is 1. User type "2" reads the VIP limit
            // and any other type the normal limit, and a limit of 0 hides the line.
            if (result.getCan_use_coin() != null
                    && result.getCan_use_coin() == 1) {
                Integer coinLimit = 0;
                if (ApplicationWeekend.getMember().getUser_type().equals("2")) {
                    coinLimit = result.getVip_coin_limit(); // 获取Vip优币价
                                                            // Get the Vip coin price
                } else {
                    coinLimit = result.getCoin_limit();
                }
                // 优币减
                // Coin price is subtracted
                if (coinLimit != 0) {
                    holder.coinText.setText("优币减" + String.valueOf(coinLimit));
                    holder.coinText.setVisibility(View.VISIBLE);
                } else {
                    holder.coinText.setVisibility(View.GONE);
                }

            } else {
                holder.coinText.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
