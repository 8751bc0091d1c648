/*
 * Handles a product page response: on success with a non-null list, it stores the page on the
 * activity, appends its items to recommendProducts, rebuilds products from that list, refreshes
 * the adapter and caches the items. pageNo moves to the page's next page only when loadMore is
 * true. onFinish also ends the refresh indicator, which the success path does only for a non-null
 * list.
 */
package com.xc.gfyyt;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ProductsResult;

import java.util.List;

/**
 * 商品列表加载回调，根据 loadMore 决定是否更新分页号
 */
final class RecommendProductsCallback extends HttpResponseHandler {
    final MainActivity activity;
    private final boolean loadMore;
    RecommendProductsCallback(MainActivity activity, boolean loadMore) {
        super();
        this.activity = activity;
        this.loadMore = loadMore;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        RestResult<Page<ProductsResult>> result = (RestResult<Page<ProductsResult>>) JsonHelper.fromJson(
                content, (new ProductListTypeToken(this)).getType());
        if (!result.isFailed()) {
            activity.productPage = result.getData();
            List<ProductsResult> items = activity.productPage.getResult();
            if (items != null) {
                activity.recommendProducts.addAll(items);
                // Products is rebuilt from the accumulated list rather than appended to, so after
                // each page it matches recommendProducts, e.g. two pages of 10 give 20 rows.
                activity.products.clear();
                activity.products.addAll(activity.recommendProducts);
                activity.adapter.notifyDataSetChanged();
                activity.listView.onRefreshComplete();
                activity.productDao.saveProducts(items);
                if (loadMore) {
                    activity.pageNo = activity.productPage.getNextPage();
                }
            }
        }
    }
    @Override
    public void onFinish() {
        super.onFinish();
        activity.listView.onRefreshComplete();
    }
}
