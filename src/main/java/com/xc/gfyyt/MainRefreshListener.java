/*
 * Handles pull-down and pull-up on the main list. Pull-down clears favorites and products, reloads
 * the other sections, resets pageNo to 1 and requests the first product page; pull-up requests
 * another page unless the last loaded page reports no next page.
 */
package com.xc.gfyyt;

import com.xc.gfyyt.common.MListView;
import com.xc.gfyyt.pullrefresh.PullDownUpListener;

/**
 * MListView下拉刷新/上拉加载更多回调
 */
final class MainRefreshListener implements PullDownUpListener<MListView> {
    final MainActivity activity;
    MainRefreshListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPullDownToRefresh() {
        activity.favorites.clear();
        activity.loadFavorites();
        activity.loadIconColumn();
        activity.loadFeaturedColumn();
        activity.loadTopSection();
        activity.products.clear();
        activity.adapter.notifyDataSetChanged();
        // Must be cleared because the product callback appends each page to recommendProducts and
        // then copies it into products; otherwise old items would reappear after the refresh.
        activity.recommendProducts.clear();
        activity.pageNo = 1;
        activity.loadProductPage();
    }
    @Override
    public void onPullUpToRefresh() {
        // Load-more uses the current pageNo, which only the load-more callback advances.
        // 已全部加载：最后一页的 nextPage 仍是本页，不再重复加载
        if (activity.productPage != null && !activity.productPage.isHasNext()) {
            activity.listView.onRefreshComplete();
            return;
        }
        activity.loadProductPage();
    }
}
