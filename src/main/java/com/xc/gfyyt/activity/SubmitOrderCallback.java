/*
 * Handles the reply to an order submission. Base handling runs first, then the loading indicator
 * is dismissed, and then the raw reply goes to ProductPTourOrderActivity.handleSubmitResult.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.HttpResponseHandler;

final class SubmitOrderCallback extends HttpResponseHandler
{
  final ProductPTourOrderActivity activity;
  
  SubmitOrderCallback(ProductPTourOrderActivity activity, Activity context)
  {
    super(context);
    this.activity = activity;
  }
  
  @Override
  public final void onSuccess(int StatusCode, String content)
  {
    super.onSuccess(StatusCode, content);
    HttpClient.dismissLoading(ApiConfig.currentActivity);
    
    ProductPTourOrderActivity.handleSubmitResult(this.activity, content);
  }
}
