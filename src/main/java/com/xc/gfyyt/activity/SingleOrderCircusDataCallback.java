/*
 * Handles the HTTP reply that lists circus sessions for a single order. The JSON is parsed with
 * CircusDataTypeToken. A failed result or an empty list is reported with a toast; otherwise a
 * CircusPopupWindow is centered over the activity's content view and the window is dimmed. Picking
 * a session goes to CircusSelectListener, and closing the popup restores the window opacity
 * through SingleOrderPopupDismissListener.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Button;

import com.xc.gfyyt.common.CircusPopupWindow;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.CircusDataResult;

import java.util.List;

/**
 * 请求马戏场次信息回调
 */
final class SingleOrderCircusDataCallback extends HttpResponseHandler {
    /**
     * The order activity is reached through owner.callback.activity.
     */
    final ProductSingleOrderActivty.CircusSessionClickListener owner;

    private final Button button;


    SingleOrderCircusDataCallback(ProductSingleOrderActivty.CircusSessionClickListener owner, Activity callbackActivity, Button button) {
        super(callbackActivity);
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final void onSuccess(int statusCode, String response) {

        RestResult<List<CircusDataResult>> restResult = JsonHelper.fromJson(response, new CircusDataTypeToken(this).getType());
        if (restResult.isFailed()) {
            ToastUtils.showToast(this.owner.callback.activity.context, restResult.getRet_msg());
        } else {
            List<CircusDataResult> circusDataResultList = restResult.getData();
            // Null and empty lists are treated alike, so a popup is only built when there is at
            // least one session.
            if (circusDataResultList == null || circusDataResultList.size() == 0) {
                ToastUtils.showToast(this.owner.callback.activity.context, "无场次可选择，请选择其它产品");
            } else {
                CircusPopupWindow circusPopupWindow = new CircusPopupWindow(this.owner.callback.activity.context, circusDataResultList,
                        new CircusSelectListener(this.owner.callback.activity, button), this.owner.callback.activity.circusData);
                circusPopupWindow.setOnDismissListener(new SingleOrderPopupDismissListener(this));
                circusPopupWindow.showAtLocation((android.view.View) this.owner.callback.activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
                // Dims the window to alpha 0.85 while the popup is open;
                // SingleOrderPopupDismissListener sets it back to 1.0.
                AppUtils.setWindowAlpha(this.owner.callback.activity.context, 0.85f);
            }
        }

        // The base handler runs after both the error branch and the success branch.
        super.onSuccess(statusCode, response);
    }
}
