/*
 * Gives Gson the type RestResult<MemberInfoMode> for member info replies; the activity field is
 * only stored.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.MemberInfoMode;

final class MemberInfoTypeToken extends TypeToken<RestResult<MemberInfoMode>> {
    final MemberDetailUpdateActivity activity;

    MemberInfoTypeToken(MemberDetailUpdateActivity activity) {
        this.activity = activity;
    }

}
