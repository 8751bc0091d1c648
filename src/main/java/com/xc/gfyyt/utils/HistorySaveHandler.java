/*
 * After the server accepts a product view, records it locally as a HistoryVo entry of type 1 that
 * embeds the viewed product.
 */
package com.xc.gfyyt.utils;

import android.content.Context;

import com.xc.gfyyt.db.HistoryDao;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.vo.HistoryVo;
import com.xc.gfyyt.vo.ProductsResult;

final class HistorySaveHandler
  extends HttpResponseHandler
{
  private final String objectId;
  private final ProductsResult product;
  private final Context context;
  
  HistorySaveHandler(String objectId, ProductsResult product, Context context)
  {
    // Unlike the other handlers, no Activity is passed to the superclass.
    super();
    this.objectId = objectId;
    this.product = product;
    this.context = context;
  }
  
  @Override
  public final void onSuccess(int statusCode, String response)
  {
    HistoryVo history = new HistoryVo();
    history.setType_id(1);
    // The local entry is only written on success. A non-numeric objectId throws before the write.
    history.setObject_id(Long.parseLong(objectId));
    history.setObject(product);
    new HistoryDao(context).create(history);
    super.onSuccess(statusCode, response);
  }
}
