package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.LoginResult;

/**
 * Captures RestResult<LoginResult> as a Gson TypeToken so partner types can be read from a login
 * reply.
 */
final class LoginResultType extends TypeToken<RestResult<LoginResult>>
{
  
  LoginResultType(LoginCallback callback)
  {
    super();
  }
}
