package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.YooyoSessid;

/**
 * Captures RestResult<YooyoSessid> as a Gson TypeToken for parsing a FlagCode 2 session reply.
 */
final class LoginSessidType extends TypeToken<RestResult<YooyoSessid>>
{
  
  LoginSessidType(LoginCallback callback)
  {
    super();
  }
}
