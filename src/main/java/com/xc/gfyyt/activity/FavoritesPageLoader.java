/*
 * Merges one page of favorites for a single tab into the favorites screen's lists. It parses the
 * stored JSON string into a RestResult and records the page on the activity. When the page adds
 * items without passing the server's total, it rebuilds the tab's shown list from the accumulated
 * one, refreshes the tab's adapter, writes products and favorites to the cache and database, and
 * may advance the tab's page number.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.adapter.FavoritesAdapter;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.FavoritesVo;
import com.xc.gfyyt.vo.ProductsResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class FavoritesPageLoader implements Runnable {

    private final String url;
    private final int tabIndex;
    private final boolean append;
    final FavoriteLoadCallback owner;

    FavoritesPageLoader(FavoriteLoadCallback owner, String url, int tabIndex, boolean append) {
        this.owner = owner;
        this.url = url;
        this.tabIndex = tabIndex;
        this.append = append;
    }

    @Override
    public final void run() {
        RestResult<Page<FavoritesVo>> r = (RestResult<Page<FavoritesVo>>) JsonHelper.fromJson(this.url, (new FavoritesPageTypeToken(this)).getType());
        if (!r.isFailed()) {
            owner.activity.page = r.getData();
            List<FavoritesVo> result = owner.activity.page.getResult();
            // The size check drops a page that would pass the total: with 20 items shown, 10
            // received and a total of 25, 30 exceeds 25 and nothing changes.
            if (result.size() > 0 && ((List) owner.activity.favoriteLists.get(this.tabIndex)).size() + result.size() <= owner.activity.page.getTotalCount()) {
                owner.activity.loadedLists.get(this.tabIndex).addAll((Collection<FavoritesVo>) result);
                owner.activity.favoriteLists.get(this.tabIndex).clear();
                owner.activity.favoriteLists.get(this.tabIndex).addAll((Collection<FavoritesVo>) owner.activity.loadedLists.get(this.tabIndex));
                owner.activity.pagerAdapter.getAdapters().get(this.tabIndex).notifyDataSetChanged();
                List<ProductsResult> cacheResults = new ArrayList<ProductsResult>();
                for (int i = 0; i < result.size(); i++)
                    cacheResults.add(result.get(i).getObject());
                owner.activity.favoritesCache.saveProducts(cacheResults);
                owner.activity.favoritesDao.saveFavorites(result);
                if (this.append) {
                    owner.activity.pageNumbers[this.tabIndex] = owner.activity.page.getNextPage();
                }
            }
        }
        // Reached for failed, empty and rejected pages as well as merged ones.
        HttpClient.dismissLoading(ApiConfig.currentActivity);
    }
}
