/*
 * Returns the passwordless-login reply, together with the mode the request was built for, to
 * VerifyCallback.onCodeResult. Failure and finish only delegate to the base handler, so the
 * callback runs only on success.
 */
package com.xc.gfyyt.utils;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;

import org.apache.http.Header;

final class VerifyRequestHandler
  extends HttpResponseHandler
{
  private final VerifyCallback callback;
  /**
   * The mode is echoed back unchanged so the caller can tell which kind of request answered.
   */
  private final int mode;
  
  VerifyRequestHandler(Activity activity, VerifyCallback callback, int mode)
  {
    super(activity);
    this.callback = callback;
    this.mode = mode;
  }
  
  @Override
  public final void onFailure(Throwable error, String response)
  {
    super.onFailure(error, response);
  }
  
  @Override
  public final void onFinish()
  {
    super.onFinish();
  }
  
  @Override
  public final void onSuccess(int statusCode, Header[] headers, String response)
  {
    super.onSuccess(statusCode, headers, response);
    callback.onCodeResult(mode, response);
  }
}
