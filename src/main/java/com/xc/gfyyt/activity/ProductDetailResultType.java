/*
 * Captures RestResult<ProductDetail> as a Gson TypeToken so the product detail callback can parse
 * its reply.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ProductDetail;

final class ProductDetailResultType extends TypeToken<RestResult<ProductDetail>>
{
  
  ProductDetailResultType(PackageProductDetailCallback callback)
  {
    super();
  }
}
