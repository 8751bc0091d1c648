/*
 * Captures RestResult<MemberInfoMode> as a Gson TypeToken so the member info reply can be parsed
 * with its generic payload type.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.MemberInfoMode;

final class PTourOrderMemberInfoResultType extends TypeToken<RestResult<MemberInfoMode>>
{
  
  PTourOrderMemberInfoResultType(PTourOrderMemberInfoCallback callback)
  {
    super();
  }
}
