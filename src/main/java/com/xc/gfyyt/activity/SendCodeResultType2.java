package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.YooyoSessid;

/**
 * Subclassing TypeToken keeps RestResult<YooyoSessid> available to Gson at runtime.
 */
final class SendCodeResultType2 extends TypeToken<RestResult<YooyoSessid>> {

    SendCodeResultType2(
            LoginCallback2 logincallback2) {
        outer = logincallback2;
    }

    final LoginCallback2 outer;
}
