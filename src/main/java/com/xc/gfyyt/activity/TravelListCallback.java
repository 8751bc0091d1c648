/*
 * Loads a tour's itinerary into ProductTourDetailActivty. A failed result shows its message in a
 * toast. A non-empty list is appended to travelResults and the radio_01 tab is checked. The base
 * onSuccess runs afterwards in every case.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.widget.RadioButton;

import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.TravelResult;

import java.util.List;

final class TravelListCallback extends HttpResponseHandler {

    final ProductTourDetailActivty activity;

    TravelListCallback(ProductTourDetailActivty activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, String content) {
        RestResult<List<TravelResult>> restResult = (RestResult<List<TravelResult>>)
                JsonHelper.fromJson(content, new TravelListTypeToken(this).getType());
        if (restResult.isFailed()) {
            ToastUtils.showToast(this.activity.context, restResult.getRet_msg());
        } else {
            List<TravelResult> travelList = restResult
                    .getData();
            if ((travelList != null) && (travelList.size() > 0)) {
                // Appending rather than replacing means a repeated reply adds its entries after
                // the earlier ones.
                this.activity.travelResults.addAll(travelList);
                RadioButton introButton = (RadioButton) this.activity
                        .findViewById(R.id.radio_01);
                // Checking a button that is already checked fires no change, so an intro page
                // built earlier is not rebuilt here.
                introButton.setChecked(true);
            }
        }
        super.onSuccess(statusCode, content);
    }
}
