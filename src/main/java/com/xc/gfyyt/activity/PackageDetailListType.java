/*
 * Captures List<PackageDetail> as a Gson TypeToken so a JSON array can be parsed into a list of
 * package details.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.vo.PackageDetail;

import java.util.List;

final class PackageDetailListType extends TypeToken<List<PackageDetail>>
{
  
  PackageDetailListType(ProductPackageDetailActivty activity)
  {
    super();
  }
}
