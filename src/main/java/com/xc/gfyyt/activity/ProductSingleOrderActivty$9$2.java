package com.xc.gfyyt.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.vo.CircusInfoVo;

/**
 * Loads the screening list for the chosen circus ticket; the result is handled with the same
 * button.
 */
class ProductSingleOrderActivty$9$2 implements View.OnClickListener {
    final SingleOrderCircusInfoCallback callback;
    private final Button button;
    private final CircusInfoVo circusInfo;

    ProductSingleOrderActivty$9$2(SingleOrderCircusInfoCallback singleOrderCircusInfoCallback, CircusInfoVo circusInfoVo, Button button) {
        this.callback = singleOrderCircusInfoCallback;
        this.circusInfo = circusInfoVo;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        RequestParams params = new RequestParams();
        params.put("ticket_code", this.circusInfo.getBase_cate_code());
        params.put("date", this.circusInfo.getPark_time());
        params.put("price_code", this.circusInfo.getPrice_code());
        // The region is sent as its integer value written as text.
        params.put("chang_long_region", new StringBuilder(String.valueOf(this.circusInfo.getChang_long_region().intValue())).toString());
        params.put("app_id", "2");
        params.put("partner_id", "16");
        HttpClient.post(ApiConfig.currentActivity, ApiConfig.productScreeningListUrl, params, new SingleOrderCircusDataCallback(this, (Activity) this.callback.activity.context, this.button));
    }
}
