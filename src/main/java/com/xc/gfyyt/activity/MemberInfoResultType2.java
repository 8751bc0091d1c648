package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.MemberInfoMode;

/**
 * Subclass keeps RestResult<MemberInfoMode> at runtime so Gson can parse it.
 */
final class MemberInfoResultType2 extends TypeToken<RestResult<MemberInfoMode>>
{
  
  MemberInfoResultType2(MemberInfoCallback2 paramMemberInfoCallback2)
  {
    super();
  }
}
