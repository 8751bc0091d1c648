/*
 * Gson TypeToken subclass that keeps RestResult<MemberInfoMode> available at runtime for parsing
 * the member-info response.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.MemberInfoMode;

final class MemberInfoResultType extends TypeToken<RestResult<MemberInfoMode>>
{
  final MemberInfoCallback callback;

  MemberInfoResultType(MemberInfoCallback callback)
  {
    this.callback = callback;
  }
}
