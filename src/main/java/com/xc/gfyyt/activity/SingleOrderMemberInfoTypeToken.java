/*
 * SingleOrderMemberInfoCallback.onSessionId builds one per member reply and hands its type to
 * JsonHelper.fromJson to read the member data.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.MemberInfoMode;

/**
 * Keeps RestResult<MemberInfoMode> available to Gson at runtime.
 */
final class SingleOrderMemberInfoTypeToken extends TypeToken<RestResult<MemberInfoMode>> {
	final SingleOrderMemberInfoCallback owner;

	SingleOrderMemberInfoTypeToken(SingleOrderMemberInfoCallback owner) {
		this.owner = owner;
	}
}
