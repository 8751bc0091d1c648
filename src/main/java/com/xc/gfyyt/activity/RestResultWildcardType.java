/*
 * Captures RestResult<?> as a Gson TypeToken, so LoginCallback can read the status fields before
 * choosing a payload type.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;

final class RestResultWildcardType extends TypeToken<RestResult<?>>
{
  
  RestResultWildcardType(LoginCallback callback)
  {
    super();
  }
}
