/*
 * Handles the server reply to a favorite add-or-remove request and mirrors the result in the local
 * database. The shared static flag FavoriteRequest.useAltEndpoint decides the direction. When it
 * is true, the reply is treated as a removal: the product's favorite count drops by one and its
 * favorite row is deleted. When it is false, the reply is treated as an addition: the count rises
 * by one and a FavoritesVo row is created. The flag is then inverted, so successive successful
 * replies alternate between add and remove. FlagResponseHandler sets the same flag from the
 * server's ret_flag.
 */
package com.xc.gfyyt.utils;

import android.app.Activity;
import android.content.Context;

import com.xc.gfyyt.db.FavoritesDao;
import com.xc.gfyyt.db.ProductsResultDao;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.vo.FavoritesVo;
import com.xc.gfyyt.vo.ProductsResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FavoriteToggleHandler
  extends HttpResponseHandler
{
  private Context context;
  private FavoriteListener callback;
  private String productId;
  
  public FavoriteToggleHandler(Context context, FavoriteListener listener, String productId)
  {
    // The context is cast to Activity, so passing a non-Activity Context throws ClassCastException
    // here.
    super((Activity)context);
    this.context = context;
    this.callback = listener;
    this.productId = productId;
  }
  
  @Override
  public final void onFailure(Throwable error, String response)
  {
    super.onFailure(error, response);
  }
  
  @Override
  public final void onSuccess(int statusCode, String response)
  {
    // A null response does nothing at all: no local update, no callback and no super.onSuccess.
    if (response != null)
    {
      // The body is parsed with the RestResult<Object> token. If isSucceed() is false, the local
      // data and the flag stay unchanged and the listener is not called.
      if (((RestResult)JsonHelper.fromJson(response, new FavoriteToggleType(this).getType())).isSucceed())
      {
        ProductsResultDao productsDao = new ProductsResultDao(context);
        FavoritesDao favoritesDao = new FavoritesDao(context);
        if (FavoriteRequest.useAltEndpoint)
        {
          ToastUtils.showToast(context, "取消收藏成功");
          Map<String, Object> fields = new HashMap<String, Object>();
          // productId must be a decimal long, or parseLong throws NumberFormatException before any
          // database change.
          fields.put("product_id", Long.parseLong(productId));
          List<ProductsResult> products = productsDao.queryByFields(fields);
          if ((products != null) && (products.size() > 0))
          {
            ProductsResult product = products.get(0);
            // The count is only adjusted when a cached product row exists. The favorite row is
            // deleted by product_id either way.
            product.setFavorites(product.getFavorites().intValue() - 1);
            productsDao.update(product);
          }
          favoritesDao.deleteByFields(fields);
          FavoriteRequest.useAltEndpoint = false;
        }
        else
        {
          ToastUtils.showToast(context, "收藏成功");
          Map<String, Object> fields = new HashMap<String, Object>();
          fields.put("product_id", Long.parseLong(productId));
          List<ProductsResult> products = productsDao.queryByFields(fields);
          ProductsResult product = null;
          if ((products != null) && (products.size() > 0))
          {
            product = products.get(0);
            product.setFavorites(product.getFavorites().intValue() + 1);
            productsDao.update(product);
          }
          // A favorite row is only created when the product is cached locally, because the row
          // embeds that product as its object.
          if (product != null)
          {
            FavoritesVo favorite = new FavoritesVo();
            favorite.setDescription("");
            favorite.setObject(product);
            favorite.setObject_id(product.getProduct_id());
            favorite.setType_id(1);
            favoritesDao.create(favorite);
          }
          // Inverting the flag makes the next successful toggle run the removal branch.
          FavoriteRequest.useAltEndpoint = true;
        }
        // The listener is only told about success; failed results never reach it.
        callback.onResult(true);
      }
      super.onSuccess(statusCode, response);
    }
  }
}
