/*
 * Gson TypeToken subclass that keeps RestResult<MemberInfoMode> available at runtime for parsing
 * the member-info response after a quick login.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.MemberInfoMode;

final class QuickMemberInfoResultType extends TypeToken<RestResult<MemberInfoMode>>
{
  final QuickMemberInfoCallback callback;

  QuickMemberInfoResultType(QuickMemberInfoCallback callback)
  {
    this.callback = callback;
  }
}
