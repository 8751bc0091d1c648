package com.xc.gfyyt.utils;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token that describes a RestResult with an Object payload, used to parse favorite
 * toggle replies.
 */
final class FavoriteToggleType
  extends TypeToken<RestResult<Object>>
{
  final FavoriteToggleHandler handler;
  
  FavoriteToggleType(FavoriteToggleHandler handler)
  {
    this.handler = handler;
  }
}
