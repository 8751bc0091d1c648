package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.MemberInfoMode;

/**
 * Keeps RestResult<MemberInfoMode> available to Gson at runtime.
 */
final class MemberInfoTypeToken3 extends TypeToken<RestResult<MemberInfoMode>> {
	final MemberInfoCallback4 owner;

	MemberInfoTypeToken3(MemberInfoCallback4 owner) {
		this.owner = owner;
	}
}
