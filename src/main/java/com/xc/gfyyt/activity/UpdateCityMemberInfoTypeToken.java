/*
 * Captures RestResult<MemberInfoMode> as the type that a member info response for
 * UpdateCityActivity is parsed into, keeping a reference to that activity.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.MemberInfoMode;

final class UpdateCityMemberInfoTypeToken extends TypeToken<RestResult<MemberInfoMode>> {
	final UpdateCityActivity activity;

	UpdateCityMemberInfoTypeToken(UpdateCityActivity activity) {
		this.activity = activity;
	}
}
