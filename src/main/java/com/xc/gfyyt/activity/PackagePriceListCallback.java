/*
 * Handles the price list reply for one package on the package detail screen. A non-empty list
 * enables the package's button unless the screen is in seckill mode, caches the list under the
 * product id, and, when showPriceList is set, starts the given intent with the list attached. An
 * empty or missing list relabels the button outside seckill mode. The elapsed request time is
 * logged when the call finishes.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.PackageDetail;
import com.xc.gfyyt.vo.PriceResult;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

final class PackagePriceListCallback extends HttpResponseHandler
{
  
  PackagePriceListCallback(ProductPackageDetailActivty activty, Activity activity, Button button, PackageDetail detail, boolean showPriceList, Intent intent, long startTime)
  {
    super(activity, false, false);
    this.activity = activty;
    this.button = button;
    this.detail = detail;
    this.showPriceList = showPriceList;
    this.intent = intent;
    this.startTime = startTime;
  }
  
  final ProductPackageDetailActivty activity;
  private final Button button;
  private final PackageDetail detail;
  private final Intent intent;
  private final boolean showPriceList;
  /**
   * Request start time in milliseconds, used for the elapsed time log in onFinish.
   */
  private final long startTime;
  
  @Override
  public final void onSuccess(int StatusCode, String content)
  {
    Type type = new PriceListResultType(this).getType();
    RestResult<List<PriceResult>> priceResult = (RestResult<List<PriceResult>>)JsonHelper.fromJson(content, type);
    if (!priceResult.isFailed())
    {
      List<PriceResult> data = priceResult.getData();
      if ((data != null) && (data.size() != 0))
      {
        // In seckill mode the button's enabled state and label are left alone.
        if (!this.activity.isSeckill) {
          this.button.setEnabled(true);
        }
        // Keys are the product id as a string, so 1234 becomes "1234", and later lookups must use
        // the same form.
        this.activity.priceCache.put(Long.toString(this.detail.getProduct_id().longValue()), data);
        if (this.showPriceList)
        {
          this.intent.putExtra("package_price_list", (Serializable)data);
          this.activity.startActivity(this.intent);
        }
      }
      else if (!this.activity.isSeckill)
      {
        this.button.setText("已下架");
      }
    }
    // A failed reply changes nothing here but still reaches the base handler.
    super.onSuccess(StatusCode, content);
  }
  
  @Override
  public final void onFinish()
  {
    super.onFinish();
    // Elapsed time is measured after the base finish handling has run.
    AppUtils.logLong("耗时： " + (System.currentTimeMillis() - this.startTime));
  }
}
