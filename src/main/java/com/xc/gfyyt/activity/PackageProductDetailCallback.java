/*
 * Loads a product's details for the package detail screen and binds them to the views. On success
 * it stores the product on the activity and saves it through the product DAO unless noCache is
 * set. When a session exists, it also sends a favorite request that updates the right button, and
 * posts a history entry if a member is known. A failed reply calls onProductLoadFailed.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.FavoriteRequest;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.ProductHistory;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ProductDetail;

import java.lang.reflect.Type;

final class PackageProductDetailCallback extends HttpResponseHandler
{
  final ProductPackageDetailActivty activity;
  
  PackageProductDetailCallback(ProductPackageDetailActivty activty, Activity activity, boolean showLoading)
  {
    super(activity, showLoading);
    this.activity = activty;
  }
  
  @Override
  public final void onSuccess(int StatusCode, String content)
  {
    // Base handling runs before the reply is parsed.
    super.onSuccess(StatusCode, content);
    Type type = new ProductDetailResultType(this).getType();
    RestResult<ProductDetail> result = (RestResult<ProductDetail>)JsonHelper.fromJson(content, type);
    if (!result.isFailed())
    {
      this.activity.product = result.getData();
      // A successful reply with no data leaves the screen unbound and does not take the failure
      // path.
      if (this.activity.product != null)
      {
        if (!this.activity.noCache) {
          this.activity.productDao.saveDetail(this.activity.product);
        }
        if (ApplicationWeekend.hasSessionId(this.activity.context))
        {
          FavoriteRequest.addFavorite(this.activity.context, Long.toString(this.activity.productId), new RightButtonToggleListener(this.activity));
          if (ApplicationWeekend.getMember() != null) {
            ProductHistory.postHistory(this.activity.context, Long.toString(this.activity.productId), ApplicationWeekend.getMember().getYooyo_uid(), this.activity.productsResult);
          }
        }
        this.activity.bindProduct(this.activity.product);
      }
    }
    else
    {
      ProductPackageDetailActivty.onProductLoadFailed(this.activity);
    }
  }
}
