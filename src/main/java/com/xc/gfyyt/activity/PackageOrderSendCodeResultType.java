/*
 * Gives the parse type for a send-code response whose data holds the session id;
 * PackageOrderLoginCallback builds it in its mode 3 sendcode branch.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.YooyoSessid;

/**
 * Subclassing TypeToken keeps RestResult<YooyoSessid> available to Gson at runtime.
 */
final class PackageOrderSendCodeResultType extends TypeToken<RestResult<YooyoSessid>> {

    PackageOrderSendCodeResultType(
            PackageOrderLoginCallback loginCallback) {
        outer = loginCallback;
    }

    final PackageOrderLoginCallback outer;
}
