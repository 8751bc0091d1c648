/*
 * Forwards the raw reply of the member session request to VerifyCallback.onSessionId after the
 * base handler has processed it.
 */
package com.xc.gfyyt.utils;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;

import org.apache.http.Header;

final class SessionRequestHandler
  extends HttpResponseHandler
{
  private final VerifyCallback callback;
  
  SessionRequestHandler(Activity activity, VerifyCallback callback)
  {
    super(activity);
    this.callback = callback;
  }
  
  @Override
  public final void onSuccess(int statusCode, Header[] headers, String response)
  {
    // Base handling runs first, and the callback receives the unparsed body.
    super.onSuccess(statusCode, headers, response);
    callback.onSessionId(response);
  }
}
