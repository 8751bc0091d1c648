/*
 * Reports a product view to the server with the stored session id and the given user id.
 * HistorySaveHandler writes the matching local history entry only after the server accepts it.
 */
package com.xc.gfyyt.utils;

import android.content.Context;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.vo.ProductsResult;

public final class ProductHistory
{
  public static void postHistory(Context context, String productId, String userId, ProductsResult product)
  {
    RequestParams params = new RequestParams(true);
    params.put("object_id", productId);
    params.put("type_id", "1");
    params.put("yooyo_sessid", ApplicationWeekend.getSessionId(context));
    params.put("yooyo_uid", userId);
    // The product object is not sent; it is carried in the handler so the local entry can embed
    // it.
    HttpClient.post(context, ApiConfig.viewHistoryAddUrl, params, new HistorySaveHandler(productId, product, context));
  }
}
