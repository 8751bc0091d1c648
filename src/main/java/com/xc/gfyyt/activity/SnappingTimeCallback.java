/*
 * Parses the snapping time reply and passes its SnappTimeVo to SnappingActivity.startCountdown,
 * but only when constructed with refresh true. The base success handling runs afterwards on every
 * reply, whether or not the result failed.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.SnappTimeVo;

/**
 * 加载抢购时间回调
 */
final class SnappingTimeCallback extends HttpResponseHandler {
    final SnappingActivity activity;
    private final boolean refresh;

    SnappingTimeCallback(SnappingActivity activity, Activity context,
            boolean refresh) {
        super(context, true, true);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(int statusCode, String content) {

        RestResult<SnappTimeVo> result = JsonHelper.fromJson(content,
                new SnappingTimeResultType(this).getType());
        if (!result.isFailed()) {
            SnappTimeVo snappTimeVo = result.getData();
            // With refresh false the reply is parsed but its time data is not used.
            if(refresh){
            	SnappingActivity.startCountdown(activity, snappTimeVo);
            }
        }
        super.onSuccess(statusCode, content);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }

}
