/*
 * Gson TypeToken subclass that keeps RestResult<LoginResult> available at runtime, so
 * MemberLoginCallback can read the partner types and the session id.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.LoginResult;

final class MemberLoginResultType extends TypeToken<RestResult<LoginResult>>
{
  final MemberLoginCallback callback;

  MemberLoginResultType(MemberLoginCallback callback)
  {
    this.callback = callback;
  }
}
