/*
 * Parses a hotel room-type list response and feeds it to the detail screen. A failed RestResult
 * shows its message as a toast. A successful, non-empty list is added to the activity and reveals
 * v_detail. A null or empty list hides v_detail.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.view.View;

import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpResponseCallback;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;

import java.util.List;

final class HotelRoomTypeCallback extends HttpResponseCallback {
    final ProductHotelDetailActivty activity;

    HotelRoomTypeCallback(ProductHotelDetailActivty activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int i, String s) {
        RestResult restresult = (RestResult) JsonHelper.fromJson(s, (new HotelRoomTypeListTypeToken(this)).getType());
        // On failure, getData is never read and v_detail keeps its current visibility.
        if (restresult.isFailed()) {
            ToastUtils.showToast(activity.context, restresult.getRet_msg());
        } else {
            List list = (List) restresult.getData();
            if (list != null && list.size() > 0) {
                activity.addRoomTypes(list);
                activity.findViewById(R.id.v_detail).setVisibility(View.VISIBLE);
            } else {
                activity.findViewById(R.id.v_detail).setVisibility(View.GONE);
            }
        }
        // The base handler runs last, after the UI has been updated from the parsed data.
        super.onSuccess(i, s);
    }
}
