package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.MemberInfoMode;

/**
 * Gson type token for a RestResult wrapping MemberInfoMode, used by MemberInfoCallback3.
 */
final class MemberInfoTypeToken2 extends TypeToken<RestResult<MemberInfoMode>> {
    final MemberInfoCallback3 owner;

    MemberInfoTypeToken2(MemberInfoCallback3 callback) {
        this.owner = callback;
    }
}
