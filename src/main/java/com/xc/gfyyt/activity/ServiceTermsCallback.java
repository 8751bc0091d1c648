/*
 * Fetches the service terms for the order activity and opens them. On a good reply, the first
 * content item's text and a fixed title go into the given intent, which starts XieyiInfoActivity
 * for a result with request code 106. A failure reply or content that does not parse shows a
 * toast.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;

import com.xc.gfyyt.utils.ColumnListener;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.ContentVo;

import java.lang.reflect.Type;
import java.util.List;

final class ServiceTermsCallback
  implements ColumnListener
{
  final ProductPTourOrderActivity.ClickListener listener;
  
  ServiceTermsCallback(final ProductPTourOrderActivity.ClickListener listener, Intent intent)
  {
    this.listener = listener;
    this.intent = intent;
  }
  
  private final Intent intent;
  
  @Override
  public final void onSuccess(String successInfo)
  {
    Type type = new PageContentType(this).getType();
    RestResult<Page<ContentVo>> result = (RestResult<Page<ContentVo>>) JsonHelper.fromJson(successInfo, type);
    // Content that does not parse is treated as a failure, so the raw text appears in the toast.
    if (result == null)
    {
      onFailure(successInfo);
      return;
    }
    if (!result.isFailed())
    {
      List<ContentVo> items = result.getData().getResult();
      // An empty or missing item list opens nothing and shows no toast.
      if ((items != null) && (items.size() > 0))
      {
        ContentVo vo = items.get(0);
        this.intent.setClass(this.listener.activity.context, XieyiInfoActivity.class);
        this.intent.putExtra("content", vo.getContent());
        this.intent.putExtra("title", "服务条款");
        this.listener.activity.startActivityForResult(this.intent, 106);
      }
    }
    else
    {
      ToastUtils.showToast(this.listener.activity.context, result.getRet_msg());
    }
  }
  
  @Override
  public final void onFailure(String failInfo)
  {
    // The failure text is shown after a fixed service terms prefix.
    ToastUtils.showToast(this.listener.activity.context, "服务条款：" + failInfo);
  }
}
