/*
 * Gson type token that describes a RestResult with an Object payload, used to parse ret_flag
 * replies.
 */
package com.xc.gfyyt.utils;

import com.google.gson.reflect.TypeToken;

final class FlagResponseType
  extends TypeToken<RestResult<Object>>
{
  final FlagResponseHandler handler;
  
  FlagResponseType(FlagResponseHandler handler)
  {
    this.handler = handler;
  }
}
