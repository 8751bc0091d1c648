package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContentVo;

/**
 * Subclass keeps RestResult<Page<ContentVo>> at runtime so Gson can parse it.
 */
final class PageContentType extends TypeToken<RestResult<Page<ContentVo>>>
{
  
  PageContentType(ServiceTermsCallback callback)
  {
    super();
  }
}
