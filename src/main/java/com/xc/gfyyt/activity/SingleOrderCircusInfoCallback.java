/*
 * Handles the reply that says whether the product includes a circus show. When the parsed
 * CircusInfoVo has has_circus equal to 1, the circus layout and title are made visible and the
 * activity marks the circus choice as required. The circus button then gets a
 * CircusSessionClickListener built from this callback, the info and the button. A failed result
 * shows the server message as a toast.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.CircusInfoVo;

/**
 * 马戏信息回调
 */
final class SingleOrderCircusInfoCallback extends HttpResponseHandler {

    private final Button button;
    final ProductSingleOrderActivty activity;

    SingleOrderCircusInfoCallback(ProductSingleOrderActivty activity, Activity callbackActivity, Button button) {
        super(callbackActivity);
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onSuccess(int statusCode, String response) {
        RestResult<CircusInfoVo> restResult = JsonHelper.fromJson(response, new CircusInfoTypeToken(this).getType());
        if (restResult.isFailed()) {
            ToastUtils.showToast(this.activity.context, restResult.getRet_msg());
        } else {
            CircusInfoVo circusInfo = restResult.getData();
            // A null payload, or any has_circus value other than 1, leaves the circus views as
            // they were.
            if (circusInfo != null && circusInfo.getHas_circus() == 1) {
                activity.findViewById(R.id.lay_circus).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tv_circus_title).setVisibility(View.VISIBLE);
                ProductSingleOrderActivty.markCircusRequired(activity);

                activity.circusButton.setOnClickListener(new ProductSingleOrderActivty.CircusSessionClickListener(this, circusInfo, button));
            }
        }
    }
}
