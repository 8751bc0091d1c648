/*
 * Callback interface through which the favorite request handlers report a single boolean outcome.
 */
package com.xc.gfyyt.utils;

public abstract interface FavoriteListener
{
  public abstract void onResult(boolean success);
}
