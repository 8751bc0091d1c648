/*
 * Handles one page of the product list for SnappingActivity. A successful reply replaces
 * productPage, and a non-empty page is appended to products. A refresh clears products first. An
 * empty or missing page hides the list and the right button and shows snappingLayout instead. The
 * activity's page and refreshing fields record the last next-page number seen, so a repeated final
 * page is appended at most once.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.view.View;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContentVo;

/**
 * 加载产品列表回调
 */
final class SnappingCallback extends HttpResponseHandler {
    final SnappingActivity activity;
    private final boolean refresh;

    SnappingCallback(SnappingActivity activity, Activity context,
            boolean refresh) {
        super(context,true,true);
        this.activity = activity;
        this.refresh = refresh;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(int statusCode, String content) {
        // The base success handling runs first, on every reply, before the result is parsed.
        super.onSuccess(statusCode, content);

        RestResult<Page<ContentVo>> result = JsonHelper.fromJson(content,
                new SnappingPageResultType(this).getType());
        if (!result.isFailed()) {
            activity.productPage = result.getData();

            if (activity.productPage != null
                    && activity.productPage.getResult() != null
                    && activity.productPage.getResult().size() > 0) {
                // This branch covers the last page loaded without refresh, when there is no next
                // page.
                if (activity.productPage != null
                        && !activity.productPage.isHasNext()
                        && !refresh) {
                    // When the next page differs from the stored page, the results are appended.
                    // When it matches, they are appended only while refreshing is false, and
                    // refreshing is then set, so a later identical last-page reply adds nothing.
                    if (this.activity.productPage.getNextPage() != activity.page) {
                        activity.products.addAll(activity.productPage
                                .getResult());
                        activity.productAdapter.notifyDataSetChanged();
                    } else if (!activity.refreshing) {
                        activity.products.addAll(activity.productPage
                                .getResult());
                        activity.productAdapter.notifyDataSetChanged();
                        activity.refreshing = true;
                    }

                } else {
                    // A refresh clears products, then records the next page. For example, with
                    // stored page 2 and a reply whose next page is 3, page becomes 3, refreshing
                    // becomes false, and products holds only the new results.
                    if (refresh) {
                        activity.products.clear();
                        if (activity.page == activity.productPage
                                .getNextPage()) {
                            activity.refreshing = true;
                        } else {
                            activity.refreshing = false;
                            activity.page = activity.productPage.getNextPage();
                        }
                    }
                    activity.products.addAll(activity.productPage.getResult());
                    activity.productAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty or missing page swaps the list for snappingLayout.
                activity.setRight1Button(false);
                activity.listView.setVisibility(View.GONE);
                activity.snappingLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }

    @Override
    public void onStart() {
        // Ends any running refresh state of the list before the base start handling.
        activity.listView.onRefreshComplete();
        super.onStart();
    }

}
