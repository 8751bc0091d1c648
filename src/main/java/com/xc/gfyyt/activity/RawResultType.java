/*
 * Gson TypeToken for a RestResult whose data type is left open, used for the first parse that only
 * reads flags and message.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;

final class RawResultType extends TypeToken<RestResult<?>>
{
  final QuickLoginCallback callback;

  RawResultType(QuickLoginCallback callback)
  {
    this.callback = callback;
  }
}
