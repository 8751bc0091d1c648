package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.MemberInfoMode;

/**
 * Gson type token for a RestResult wrapping MemberInfoMode, used by PackageOrderMemberInfoCallback.
 */
final class PackageOrderMemberInfoTypeToken extends TypeToken<RestResult<MemberInfoMode>> {
    final PackageOrderMemberInfoCallback owner;

    PackageOrderMemberInfoTypeToken(PackageOrderMemberInfoCallback callback) {
        this.owner = callback;
    }
}
