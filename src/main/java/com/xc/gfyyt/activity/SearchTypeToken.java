/*
 * Keeps RestResult<Page<ProductsResult>> available at runtime for SearchCallback's parsing of a
 * page of products.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ProductsResult;

final class SearchTypeToken extends TypeToken<RestResult<Page<ProductsResult>>> {

    final SearchCallback owner;

    SearchTypeToken(SearchCallback callback) {
        owner = callback;
    }
}
