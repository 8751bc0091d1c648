/*
 * Handles a product search request for SearchActivity. A successful parse stores the returned page
 * and chooses between the results list and locationLayout. It then appends the page's products to
 * productList and refreshes productAdapter. A failed result only shows its message in a toast.
 * Both the failure path and a successful parse end the list's refresh and hide the keyboard when
 * the input method is active.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.view.View;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.ProductsResult;

import java.util.List;

final class SearchCallback extends HttpResponseHandler {

    SearchCallback(SearchActivity activity, Activity context) {
        super(context, true, false);
        this.activity = activity;
    }

    final SearchActivity activity;

    @Override
    public final void onFailure(Throwable error) {
        super.onFailure(error);
        // A positive selectedIndex is stepped back by one and the products already shown are
        // cleared. At zero or below, the list is left as it is.
        if (activity.selectedIndex > 0) {
            activity.selectedIndex = activity.selectedIndex - 1;
            activity.productList.clear();
        }
        activity.resultListView.onRefreshComplete();
        if (activity.inputMethodManager.isActive()) {
            activity.inputMethodManager.hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onSuccess(int statusCode, String content) {
        // A null body changes nothing, so the list's refresh is not ended on this path.
        if (content != null) {
            RestResult<Page<ProductsResult>> restResult = (RestResult) JsonHelper.fromJson(
                    content, new SearchTypeToken(this).getType());
            if (restResult.isFailed()) {
                ToastUtils.showToast(activity.context, restResult.getRet_msg());
            } else {
                activity.page = ((Page) restResult.getData());
                List<ProductsResult> products = activity.page.getResult();
                // An empty page sets page to null and, when no earlier results remain, shows
                // locationLayout in place of the results list.
                if ((products == null) || (products.size() == 0)) {
                    activity.page = null;
                    // With selectedIndex at 0 and products still listed, the current list stays
                    // visible. With selectedIndex above 0, the empty view shows even though old
                    // products remain until the clear below.
                    if ((activity.selectedIndex > 0) || activity.productList.isEmpty()) {
                        activity.locationLayout.setVisibility(View.VISIBLE);
                        activity.contentLayout.setVisibility(View.GONE);
                        activity.resultListView.setVisibility(View.GONE);
                    }
                } else {
                    activity.resultListView.setVisibility(View.VISIBLE);
                    activity.contentLayout.setVisibility(View.GONE);
                    activity.locationLayout.setVisibility(View.GONE);
                }
                // This runs after the visibility choice above. For example, selectedIndex 2
                // becomes 1 and productList is emptied before the new products are appended.
                if (activity.selectedIndex > 0) {
                    activity.selectedIndex = -1 + activity.selectedIndex;
                    activity.productList.clear();
                }
                activity.resultListView.onRefreshComplete();
                if (activity.inputMethodManager.isActive()) {
                    activity.inputMethodManager.hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
                }
                // the server may send a page without a result list
                if (products != null) {
                    activity.productList.addAll(products);
                }
                // The adapter is refreshed for every result that did not fail, including empty
                // pages.
                activity.productAdapter.notifyDataSetChanged();
            }
        }
    }

}
