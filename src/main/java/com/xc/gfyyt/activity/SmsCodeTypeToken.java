/*
 * Keeps RestResult<ZjkYooyoUser> available at runtime so SmsCodeCallback can parse its reply.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ZjkYooyoUser;

final class SmsCodeTypeToken extends TypeToken<RestResult<ZjkYooyoUser>> {

    final SmsCodeCallback owner;

    SmsCodeTypeToken(SmsCodeCallback callback) {
        this.owner = callback;
    }
}
