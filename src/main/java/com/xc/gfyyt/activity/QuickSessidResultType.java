/*
 * Gson TypeToken subclass that keeps RestResult<YooyoSessid> available at runtime. Mode 1 uses it
 * to read the session id after a successful login.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.YooyoSessid;

final class QuickSessidResultType extends TypeToken<RestResult<YooyoSessid>>
{
  final QuickLoginCallback callback;

  QuickSessidResultType(QuickLoginCallback callback)
  {
    this.callback = callback;
  }
}
