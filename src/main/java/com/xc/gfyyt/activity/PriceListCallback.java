/*
 * Receives the price list for one hotel room type. A successful, non-empty list is cached in the
 * activity under the room type id. It also enables the room's button unless a seckill is on and,
 * when asked, opens ProductSingleOrderActivty with the product, the prices and the room name.
 * Empty or failed responses leave the button and the cache untouched.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.xc.gfyyt.net.HttpResponseCallback;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.HotelRoomType;

import java.io.Serializable;
import java.util.List;

final class PriceListCallback extends HttpResponseCallback {
    final ProductHotelDetailActivty activity;
    private final Button button;
    /**
     * When true, a usable price list also opens the order screen.
     */
    private final boolean navigateToOrder;
    private final HotelRoomType roomType;

    PriceListCallback(ProductHotelDetailActivty activity, Activity context, HotelRoomType roomType, Button button, boolean flag) {
        super(context, false, false);
        this.activity = activity;
        this.roomType = roomType;
        this.button = button;
        navigateToOrder = flag;
    }

    @Override
    public final void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
    }

    @Override
    public final void onSuccess(int i, String s) {
        RestResult restresult = (RestResult) JsonHelper.fromJson(s, (new PriceListTypeToken(this)).getType());
        if (restresult.isSucceed()) {
            List list = (List) restresult.getData();
            if (list != null && list.size() != 0) {
                // Keyed by the id's string form, so a later response for the same room type
                // replaces the earlier list.
                activity.priceListsByRoomType.put(roomType.getRoom_type_id().toString(), list);
                // During a seckill the button is never enabled here. HotelSnappStateListener controls
                // it instead.
                if (!activity.isSeckill) {
                    button.setEnabled(true);
                }
                if (navigateToOrder) {
                    Intent intent = new Intent();
                    intent.setClass(activity.context, ProductSingleOrderActivty.class);
                    intent.putExtra("product", activity.productDetail);
                    // The cast relies on the parsed list being Serializable, which holds for the
                    // ArrayList that Gson builds for a List.
                    intent.putExtra("price_list", (Serializable) list);
                    intent.putExtra("room_type", roomType.getRoom_name());
                    activity.startActivity(intent);
                }
            }
        }
        // The base handler runs last, after caching and any navigation.
        super.onSuccess(i, s);
    }
}
