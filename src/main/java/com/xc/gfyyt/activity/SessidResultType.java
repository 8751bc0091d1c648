/*
 * Gson TypeToken subclass that keeps RestResult<YooyoSessid> available at runtime.
 * QuickLoginCallback uses it to parse mode 2 responses.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.YooyoSessid;

final class SessidResultType extends TypeToken<RestResult<YooyoSessid>>
{
  final QuickLoginCallback callback;

  SessidResultType(QuickLoginCallback callback)
  {
    this.callback = callback;
  }
}
