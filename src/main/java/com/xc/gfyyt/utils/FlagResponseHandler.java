/*
 * Handles the reply to a favorite-status query, storing the server's ret_flag in the shared
 * FavoriteRequest.useAltEndpoint flag and passing that flag to the listener.
 */
package com.xc.gfyyt.utils;

import android.app.Activity;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.HttpResponseHandler;

final class FlagResponseHandler
  extends HttpResponseHandler
{
  private final FavoriteListener callback;
  
  FlagResponseHandler(Activity activity, FavoriteListener listener)
  {
    super(activity);
    callback = listener;
  }
  
  @Override
  public final void onStart()
  {
    // The loading indicator is shown on the globally tracked current activity, not necessarily on
    // the one given to the constructor.
    HttpClient.showLoading(ApiConfig.currentActivity);
    super.onStart();
  }
  
  @Override
  public final void onSuccess(int statusCode, String response)
  {
    // A ret_flag of 0 clears the flag and any other value sets it, so the next successful toggle
    // is then handled as a removal. A null ret_flag throws on intValue().
    if (((RestResult)JsonHelper.fromJson(response, new FlagResponseType(this).getType())).getRet_flag().intValue() == 0) {
      FavoriteRequest.useAltEndpoint = false;
    } else {
      FavoriteRequest.useAltEndpoint = true;
    }
    callback.onResult(FavoriteRequest.useAltEndpoint);
  }
}
